/*
 * Builds the modifier rows for a parent nomenclature from arguments passed as a JSON string in
 * saved state. Construction parses that string into ModifiersDataWrapper. A coroutine then
 * resolves each composite good into its nomenclature (with any overriding price), contractor,
 * good, stock-permission flag, remain-display setting and tax text. It posts the finished list to
 * modifiersLive in one step. Each row carries a callback that adds quantities into one
 * per-nomenclature map shared by all rows.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier

import app.base.BaseViewModel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.prefs.BoolPref

import dao.UnitRepository

import repository.ContractorRepository
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository

import app.brilerio.ModifierItem

import java.math.BigDecimal

import kotlinx.coroutines.launch

class ModifiersViewModel(context: Context,
                         private val userContext: UserContext,
                         private val nomenclatureRepository: NomenclatureRepository,
                         private val contractorRepository: ContractorRepository,
                         private val goodsRepository: GoodsRepository,
                         private val goodsDao: UnitRepository,
                         state: SavedStateHandle) : BaseViewModel() {

    data class ModifiersDataWrapper(val nomenclatureParentId: Long,
                                    val receiptType: ReceiptType,
                                    val modifiers: List<CompositeGoodEntity>,
                                    val selectedAnalogs: List<CompositeGoodEntity>)

    data class ModifiersResultWrapper(val parentId: Long,
                                      val modifiersCount: Map<Long, BigDecimal>,
                                      val selectedAnalogs: List<CompositeGoodEntity>)

    /**
     * A missing "data" entry or malformed JSON makes construction fail here, before the coroutine
     * starts.
     */
    private val modifiersData: ModifiersDataWrapper =
        gson.fromJson(state.get<String>("data"), ModifiersDataWrapper::class.java)
    private val modifiers = MutableLiveData<List<ModifierItem>>(emptyList())
    /**
     * Running quantity per nomenclature id, changed only by the row callbacks; two rows for the
     * same nomenclature add into one total.
     */
    private val modifiersCount = HashMap<Long, BigDecimal>()

    val modifiersLive: LiveData<List<ModifierItem>>
        get() = modifiers

    init {
        viewModelScope.launch {
            val data = modifiersData.modifiers.mapTo(ArrayList<ModifierItem>(modifiersData.modifiers.size)) {
                // loadNomenclature must return an entity or !! throws; a non-null price on the
                // composite good replaces the selling price, while a null price keeps the stored
                // one.
                val nomenclature = nomenclatureRepository.loadNomenclature(it.nomenclatureId, false)!!.apply {
                    it.price?.let { price ->
                        sellingPrice = price
                    }
                }

                // Each nomenclature reaching this point must carry a contractor id, otherwise !!
                // throws and the list is never posted.
                val contractor = contractorRepository.contractorDao.findById(nomenclature.contractorId!!)
                val good = goodsRepository.getGood(nomenclature.id.toString(), userContext.requiredToId())
                // Stock limits apply only when a good exists for the nomenclature and the user
                // lacks the negative-stock permission.
                val negativeStocksPermission = good != null && !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
                val remain = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
                val tax = nomenclatureRepository.getTaxText(nomenclature, good)
                // Adds the selected item's quantity to the running count of its nomenclature
                val onDecreaseCallback = { item: ModifierItem ->
                    val nomenclatureCount = modifiersCount[item.nomenclature.id]
                    val count = if (nomenclatureCount != null) nomenclatureCount + (item.compositeGood.quantity
                            ?: BigDecimal.ZERO) else item.compositeGood.quantity ?: BigDecimal.ZERO
                    modifiersCount[item.nomenclature.id] = count
                    item.countText = modifiersCount[nomenclature.id]?.let { " x " + PriceFormat.formatQuantity(it) }
                            ?: ""
                    Unit
                }

                // For the callback, if a row with quantity 2 is applied while its nomenclature
                // already has 3, the map entry becomes 5 and countText shows " x " plus 5 as
                // formatted by PriceFormat. A null quantity counts as zero.
                ModifierItem(it, nomenclature, contractor, good, negativeStocksPermission, remain,
                        tax, onDecreaseCallback)
            }
            // postValue hands the whole list to observers on the main thread once every row is
            // built; until then they see the initial empty list.
            modifiers.postValue(data)
        }
    }
}

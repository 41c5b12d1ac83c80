/*
 * Turns a JSON payload from saved state into one item model per composite good container, each
 * offering the analogues listed for that container's nomenclature id. A coroutine loads each
 * analogue's nomenclature, good, contractor and remaining quantity, then posts the finished list
 * to the analogues LiveData. Picking an analogue stores its entity in idToAnalogs under the link
 * id and makes it the single selected entry in its list.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.prefs.BoolPref

import app.db.dao.UnitDao

import app.repository.ContractorActivityFilter
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository

import kotlinx.coroutines.launch

class AnalogueViewModel(
    context: Context,
    private val userContext: UserContext,
    private val nomenclatureRepository: NomenclatureRepository,
    private val contractorRepository: ContractorActivityFilter,
    private val goodsRepository: GoodsRepository,
    private val settings: UnitDao,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Parsed once, at construction, from the JSON string saved under the "data" key.
     */
    val data = gson.fromJson(state.get<String>("data"), AnalogueDataWrapper::class.java)

    /**
     * Starts as an empty list, so observers see nothing until the init coroutine posts the built
     * models.
     */
    private val analoguesLiveData: MutableLiveData<List<CompositeGoodItemModel>> = MutableLiveData(listOf())
    val analogues: MutableLiveData<List<CompositeGoodItemModel>> = analoguesLiveData

    /**
     * Keyed by the chosen analogue's linkId; picking again under the same linkId overwrites the
     * earlier choice.
     */
    val idToAnalogs = hashMapOf<Long, CompositeGoodEntity>()

    init {
        viewModelScope.launch {
            analoguesLiveData.postValue(data.compositeGoodContainers.map {
                // A container with no entry in idsToAvailableAnalogs gets an empty analogue list
                // instead of null.
                val analogues = data.idsToAvailableAnalogs[it.compositeGoods.nomenclatureId]?.map { analog ->
                    val nomenclature = nomenclatureRepository.loadNomenclature(analog.compositeGoods.nomenclatureId, false)
                    // The good is looked up by the nomenclature id as a string, scoped by the user
                    // context's required id.
                    val good = goodsRepository.findGood(nomenclature!!.id.toString(), userContext.requiredToId())
                    CompositeGoodItemModel.AnalogueDataWrapper(
                        compositeGoodContainer = analog,
                        nomenclature = nomenclature,
                        contractor =  nomenclature.contractorId?.let {
                            contractorRepository.contractorDao.getById(it.toLong())
                        },
                        good = good,
                        notAllowedNegativeStock = good != null && !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS),
                        displayRemainGoods = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS),
                        remainQuantity = nomenclatureRepository.getRemainQuantity(nomenclature, good)
                    )
                } ?: listOf()
                // Remembers the chosen analogue and marks it as the only selected item
                CompositeGoodItemModel(it, analogues) { all, selectedItem ->
                    idToAnalogs[selectedItem.compositeGoodContainer.compositeGoods.linkId!!] = selectedItem.compositeGoodContainer.compositeGoods
                    // Every item is cleared first, including the chosen one, so setting it
                    // afterwards leaves exactly one selected entry.
                    all.forEach { item -> item.selected = false; item.notifyPropertyChanged(BR.selected) }
                    selectedItem.selected = true
                    selectedItem.notifyPropertyChanged(BR.selected)
                }
            })
        }
    }

    /**
     * Pairs the chosen analogues, keyed by link id, with the parent nomenclature id.
     */
    data class AnalogueResultWrapper(
        val idToAnalog: HashMap<Long, CompositeGoodEntity>,
        val nomenclatureParentId: Long
    )

    /**
     * Input read from saved state: the containers to show and, per nomenclature id, the analogue
     * containers offered for it.
     */
    data class AnalogueDataWrapper(
        val nomenclatureParentId: Long,
        val receiptType: ReceiptType,
        val compositeGoodContainers: List<CompositeGoodContainer>,
        val idsToAvailableAnalogs: Map<Long, List<CompositeGoodContainer>>
    )
}

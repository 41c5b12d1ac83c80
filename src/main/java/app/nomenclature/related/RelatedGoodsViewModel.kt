/*
 * Builds the related-goods list from saved-state arguments: a JSON RelatedGoodsData, optional
 * nomenclature data, a receipt type and a JSON map of quantities. On creation a coroutine walks
 * each composite good, loads its nomenclature, contractor and good, and works out stock flags and
 * remaining quantity. It wraps these in RelatedGoodItemModel and sets a quantity suffix from
 * relatedQuantities. The finished list is posted once to liveItems, and observers see an empty
 * list until then.
 */
package app.nomenclature.related

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.repository.ContractorActivityFilter
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository2
import app.repository.NomenclatureRepository2.RelatedGoodsData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.math.BigDecimal
import kotlinx.coroutines.launch

internal class RelatedGoodsViewModel(
        private val userContext: UserContext,
        private val nomenclatureRepository: NomenclatureRepository2,
        private val contractorRepository: ContractorActivityFilter,
        private val goodsRepository: GoodsRepository,
        state: SavedStateHandle
) : BaseViewModel() {
    /**
     * The "data" argument must be present, because the property is declared non-null.
     */
    private val data: RelatedGoodsData = gson.fromJson(
            state.get<String>("data"),
            RelatedGoodsData::class.java
    )
    val nomenclatureData: NomenclatureData? = state["nomenclatureData"]
    /**
     * Falls back to SALE when the argument is absent.
     */
    val receiptType: ReceiptType = state["receiptType"] ?: ReceiptType.SALE

    /**
     * The JSON maps nomenclature-id strings to quantity strings. For example, {"12":"1.5"} becomes
     * key 12L with the quantity parsed from "1.5". A missing argument, or JSON that isn't an
     * object, gives an empty mutable map.
     */
    val relatedQuantities: MutableMap<Long, BigDecimal> =
        state.get<String>("relatedGoodsCount")?.let { json ->
            val raw = gson.fromJson(json, Map::class.java) as? Map<String, String>
            raw?.mapKeys { it.key.toLong() }?.mapValues { MathUtils.parseQuantity(it.value) }
        }.orEmpty().toMutableMap()

    private val _items = MutableLiveData<List<RelatedGoodItemModel>>(emptyList())
    val liveItems: LiveData<List<RelatedGoodItemModel>> = _items

    /**
     * Turns a quantity into " x " followed by the PriceFormat.formatQuantity text. A null quantity
     * gives an empty suffix, which clears any earlier one.
     */
    fun RelatedGoodItemModel.applyQuantitySuffix(quantity: BigDecimal?) {
        quantitySuffix = quantity?.let { " x ${PriceFormat.formatQuantity(it)}" }.orEmpty()
        // data binding field id
        notifyPropertyChanged(134)
    }

    init {
        viewModelScope.launch {
            // The map runs in sequence, so the items keep the order of data.compositeGoods.
            val relatedGoodsModels = data.compositeGoods.map { compositeGoodEntity: CompositeGoodEntity ->
                val nomenclatureEntity = nomenclatureRepository.loadNomenclature(compositeGoodEntity.nomenclatureId, false)!!
                // A price stored on the composite good replaces the selling price on this loaded
                // entity.
                compositeGoodEntity.price?.let {
                    nomenclatureEntity.sellingPrice = it
                }
                val contractorEntity = nomenclatureEntity.contractorId?.let {
                    contractorRepository.contractorDao.getById(it)
                }
                val goodEntity = goodsRepository.findGood(
                        nomenclatureId = nomenclatureEntity.id.toString(),
                        evneVexId = userContext.requiredToId()
                )
                // The restriction applies only when a good record exists and the user lacks the
                // permission to sell at negative stock.
                val notAllowedNegativeStock = goodEntity != null &&
                        !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
                val displayRemainGoods = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
                val remainQuantity = nomenclatureRepository.getRemainQuantity(
                        nomenclatureEntity = nomenclatureEntity,
                        goodEntity = goodEntity
                )

                RelatedGoodItemModel(
                    compositeGoodEntity,
                    nomenclatureEntity,
                    contractorEntity,
                    goodEntity,
                        notAllowedNegativeStock = notAllowedNegativeStock,
                        displayRemainGoods = displayRemainGoods,
                        remainQuantity = remainQuantity,
                        receiptType = receiptType
                ).apply {
                    // The lookup uses nomenclatureId, the key relatedQuantities was built with, so
                    // goods without an entry get no suffix.
                    applyQuantitySuffix(relatedQuantities[compositeGoodEntity.nomenclatureId])
                }
            }

            // postValue hands the whole list to the main thread at once, replacing the initial
            // empty list.
            _items.postValue(relatedGoodsModels)
        }
    }

}

/*
 * Prepares the weight entry screen. It reads the item and navigation arguments from the saved
 * state, then loads the receipt container, the nomenclature entry and its unit in one coroutine,
 * and fills WeightFormData from them. Results reach the fragment through LiveData wrapped in
 * Event, and each form change is followed by notifyPropertyChanged so the bound views refresh. The
 * form's setters only recalculate while a field has focus, so the order of writes in init decides
 * which values are derived.
 */
package app.weight

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.UnitDao
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository
import app.repository.NomenclatureRepository2
import app.repository.ReceiptsRepository
import app.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences

class WeightViewModel(internal val context: Context, state: SavedStateHandle,
                      internal val nomenclatureRepository: NomenclatureRepository2,
                      internal val receiptsRepository: ReceiptsRepository,
                      private val unitRepository: UnitDao,
                      internal val goodsRepository: GoodsRepository,
                      internal val tareOpeningRepository: TareOpeningRepository,
                      internal val prefs: AppPreferences,
                      internal val userContext: UserContext): BaseViewModel() {
    val weightForm = WeightFormData()
    /**
     * This is a required argument: the !! throws when the saved state holds no nomenclatureData.
     */
    val nomenclatureData = state.get<NomenclatureData>("nomenclatureData")!!
    /**
     * These arguments arrive as JSON strings and are parsed with the shared gson instance. Both
     * results are nullable.
     */
    val modifiersData: NomenclatureRepository.ModifiersData? = gson.fromJson(state.get<String>("modifiersData"), NomenclatureRepository.ModifiersData::class.java)
    val relatedGoodsData: NomenclatureRepository.RelatedGoodsData? = gson.fromJson(state.get<String>("relateGoodsData"), NomenclatureRepository.RelatedGoodsData::class.java)
    private val nomenclatureLiveData = MutableLiveData<Event<NomenclatureEntity>>()
    val nomenclatureState: MutableLiveData<Event<NomenclatureEntity>> = nomenclatureLiveData
    val nomenclatureDataUpdates = MutableLiveData<Event<NomenclatureData>>()
    val nomenclatureDataEvents = MutableLiveData<Event<NomenclatureData>>()
    val modifiersLiveData = MutableLiveData<Event<NomenclatureRepository.ModifiersData>>()
    val relatedGoodsLiveData = MutableLiveData<Event<NomenclatureRepository.RelatedGoodsData>>()
    val nomenclatureDataRefresh = MutableLiveData<Event<NomenclatureData>>()
    val completionEvent = MutableLiveData<Event<Any>>()
    internal var receiptContainer : ReceiptContainerEntity? = null
    /**
     * Optional flags and ids fall back to false, null or a SALE receipt when their keys are
     * absent.
     */
    internal val navigateToReceipts : Boolean = state["navReceipts"] ?: false
    private val receiptId : Long? = state["receiptId"]
    internal val dataMatrix : String? = state["dataMatrix"]
    internal val openedFromFeatures : Boolean = state["openedFromFeatures"] ?: false
    internal val receiptType : ReceiptType = state["receiptType"] ?: ReceiptType.SALE
    init {
        viewModelScope.launch {
            // The receipt container is fetched before the nomenclature, so it is already set when
            // the form is filled. It stays null when there is no receiptId.
            if (receiptId != null) {
                receiptContainer = receiptsRepository.getReceiptContainer(receiptId)
            }
            val nomenclature = nomenclatureRepository.loadNomenclature(nomenclatureData.nomenclatureId, false)
            nomenclature?.let { nomenclatureLiveData.postValue(Event(it)) }
            if ((nomenclature != null)) {
                weightForm.weighted = nomenclature.weighted!!
                weightForm.notifyPropertyChanged(621)
            }
            if (nomenclatureData.name != null) {
                weightForm.name = nomenclatureData.name!!
                weightForm.notifyPropertyChanged(305)
            }
            if (nomenclatureData.price != null) {
                weightForm.price = PriceFormat.formatPrice(nomenclatureData.price)
                // Focus starts on price, so this recalculation runs. Quantity is still empty at
                // this point, however, so no total is produced yet.
                if (weightForm.currentFocus == ReceiptItemViewData.CurrentFocus.PRICE) {
                    weightForm.recalculate(false)
                }
                weightForm.notifyPropertyChanged(380)
            }

            // Quantity is written while focus is on price, so its setter does not recalculate. A
            // missing quantity becomes "1" and total is left unset.
            if (nomenclatureData.quantity != null) {
                weightForm.quantity = PriceFormat.formatQuantity(nomenclatureData.quantity)
            } else {
                weightForm.quantity = "1"
            }

            // Total is computed directly only when both price and quantity were supplied. For
            // example, price 10 and quantity 2 give a total formatted from 20.
            if (nomenclatureData.price != null && nomenclatureData.quantity != null) {
                weightForm.total = PriceFormat.formatPrice(MathUtils.multiply(nomenclatureData.price!!, nomenclatureData.quantity!!))
            }

            if ((nomenclature != null && nomenclature.unitCode != null)) {
                val unit = unitRepository.findByCode(nomenclature.unitCode!!)
                if ((unit != null)) {
                    // The national unit code is used when it is non-empty, otherwise the unit
                    // name. The label is the price_weight_for string, then the lowercased unit,
                    // then "., ₽".
                    val unitName = if ((unit.codeNationalUnit != null && !unit.codeNationalUnit!!.isEmpty())) unit.codeNationalUnit else unit.name
                    if ((unitName != null && !unitName.isEmpty())) {
                        weightForm.priceLabel = String.format("%s %s., ₽", context.getString(R.string.price_weight_for), unitName.lowercase())
                        weightForm.notifyPropertyChanged(386)
                    }
                } else if (nomenclature.weighted!!) {
                    weightForm.priceLabel = context.getString(R.string.price_weight_item_rubles)
                    weightForm.notifyPropertyChanged(386)
                }
            }

            // Completion is posted only for a weighted item, and only once the form's ready flag
            // is set.
            if ((nomenclature != null && nomenclature.weighted!! && weightForm.ready)) {
                completionEvent.postValue(Event(Any()))
            }
        }
    }
}

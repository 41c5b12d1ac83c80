/*
 * Prepares and saves one receipt item for an order. On creation it reads "orderItem" and "orderId"
 * from saved state, and a coroutine fills the bindable view data either with defaults for a new
 * item or from the existing item, loading its nomenclature and unit to build the price label.
 * saveItem reads the edited text back, parses the numbers and maps descriptions back to enums. It
 * then posts an Event on resultLiveData: a new OnlineOrderItem for a new item, otherwise the same
 * item changed in place. addMarkCodes adds scanned codes to an existing item.
 */
package app.receiptitem

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.UnitDao
import app.repository.NomenclatureRepository2
import app.util.MoneyFormatter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.UUID

/**
 * Context is used for string resources; the repository and DAO are used only while filling the
 * view data for an existing item.
 */
class ReceiptItemViewModel(
    val context: Context, state: SavedStateHandle, val userContext: UserContext,
    val nomenclatureRepository: NomenclatureRepository2, val unitDao: UnitDao
) : BaseViewModel() {

    val viewData = ReceiptItemViewData()
    val resultLiveData = MutableLiveData<Event<OnlineOrderItem>>()
    /**
     * Null means a new item is being created; both init and saveItem branch on this.
     */
    val orderItem = state.get<OnlineOrderItem>("orderItem")
    /**
     * A missing "orderId" throws NullPointerException when the view model is built.
     */
    val orderId = state.get<Long>("orderId")!!
    /**
     * Holds the existing item's mark codes in insertion order, with duplicates collapsed.
     */
    val elteTec = LinkedHashSet<String>()
    /**
     * Keeps the existing item's quantity as loaded; it stays null for a new item.
     */
    var quantity: BigDecimal? = null

    init {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            if (orderItem == null) {
                // A new item starts with quantity "1,000", a product payment subject, 20% VAT and
                // an unknown mark type, with fields editable. Each assignment is followed by
                // notifyPropertyChanged with the bound field's id so the views refresh.
                viewData.quantity = "1,000"
                viewData.description = PaymentSubject.PRODUCT.desc
                viewData.notifyPropertyChanged(346)
                viewData.note = Vat.VAT_20.description
                viewData.notifyPropertyChanged(608)
                viewData.errorMessage = MarkType.UNKNOWN.desc
                viewData.notifyPropertyChanged(300)
                viewData.isEditable = true
                viewData.notifyPropertyChanged(301)
            } else {
                // For an existing item, the item code is cleared, the name is copied, and the
                // fields are locked further down via isEditable false.
                viewData.itemCode = ""
                viewData.notifyPropertyChanged(306)
                viewData.itemName = orderItem.description
                viewData.notifyPropertyChanged(305)

                // Money values go through formatMoney and the quantity through formatQuantity.
                viewData.price = MoneyFormatter.formatMoney(orderItem.price)
                viewData.total = MoneyFormatter.formatMoney(orderItem.total)
                viewData.quantity = MoneyFormatter.formatQuantity(orderItem.quantity)

                // The discount is shown only when it is present and positive; a null or zero
                // discount leaves the field untouched.
                if (orderItem.discount != null && orderItem.discount!! > BigDecimal.ZERO) {
                    viewData.discount = MoneyFormatter.formatQuantity(orderItem.discount)
                    if (viewData.currentFocus === ReceiptItemViewData.CurrentFocus.DISCOUNT) {
                        viewData.recalculate(false)
                    }
                    viewData.notifyPropertyChanged(167)
                }

                // Stored codes and values are turned back into display descriptions; a null
                // markType shows as UNKNOWN.
                viewData.description =
                    PaymentSubject.fromCode(orderItem.paymentSubject?.code).desc
                viewData.notifyPropertyChanged(346)
                viewData.note = Vat.fromValue(orderItem.vatValue).description
                viewData.notifyPropertyChanged(608)
                if (orderItem.markType == null) {
                    viewData.errorMessage = MarkType.UNKNOWN.desc
                    viewData.notifyPropertyChanged(300)
                } else {
                    viewData.errorMessage = orderItem.markType!!.desc
                    viewData.notifyPropertyChanged(300)
                }

                viewData.isEditable = false
                viewData.notifyPropertyChanged(301)

                // When a contractor activity type exists, the quantity and total captions show it
                // and the contractor name, using an empty string if the name is null.
                if (orderItem.contractorActivityType != null) {
                    viewData.quantityText = orderItem.contractorActivityType!!.description
                    viewData.notifyPropertyChanged(30)
                    viewData.totalText = orderItem.contractorName ?: ""
                    viewData.notifyPropertyChanged(26)
                }

                // The nomenclature is looked up only when the item links to one, and its unit only
                // when it has a unit code. Its weighted flag sets isBusy.
                orderItem.nomenclatureId?.let {
                    val nomenclature = nomenclatureRepository.loadNomenclature(it, false)
                    if (nomenclature?.unitCode != null) {
                        viewData.isBusy = nomenclature.weighted
                        viewData.notifyPropertyChanged(620)
                        val unit = unitDao.findByCode(nomenclature.unitCode!!)
                        if (unit != null) {
                            // The national unit code is preferred, falling back to the unit name.
                            // For example, an empty code and the name "Kilogram" give the
                            // price_weight_for string followed by " kilogram.".
                            var unitName = unit.codeNationalUnit
                            if (unitName.isNullOrEmpty()) {
                                unitName = unit.name
                            }
                            if (!unitName.isNullOrEmpty()) {
                                viewData.unitLabel = String.format(
                                    "%s %s.", context.getString(R.string.price_weight_for),
                                    unitName.lowercase()
                                )
                                viewData.notifyPropertyChanged(386)
                            }
                        } else {
                            // With no unit record, only weighted goods get the per-item rubles
                            // label; other goods keep the label unchanged.
                            if (nomenclature.weighted) {
                                viewData.unitLabel =
                                    context.getString(R.string.price_weight_item_rubles)
                                viewData.notifyPropertyChanged(386)
                            }
                        }
                    }
                }
                // Copies the saved mark codes so this set starts from them.
                if (orderItem.elteTec != null && orderItem.elteTec!!.isNotEmpty()) {
                    orderItem.elteTec!!.forEach {
                        elteTec.add(it)
                    }
                }
                quantity = orderItem.quantity
            }
        }
    }

    /**
     * Posts the result as a one-shot Event; a new item gets a fresh random uuid, an existing
     * one is changed in place.
     */
    /** Adds the mark codes the scan screen returned to the item. */
    fun addMarkCodes(codes: MutableSet<String>) {
        // Merges the codes into the item's set, creating an ordered set if it is null. With no
        // existing item the codes are dropped, and the elteTec field of this view model is not
        // updated either way.
        orderItem?.let { it.elteTec = (it.elteTec ?: LinkedHashSet()).apply { addAll(codes) } }
    }

    fun saveItem(reason: OnlineOrderItemReason?) {
        // A new item is built from the current texts with a random UUID and no id; originalPrice
        // takes the same parsed price as price.
        if (orderItem == null) {
            val result = OnlineOrderItem(
                id = null,
                onlineOrderId = orderId,
                uuid = UUID.randomUUID().toString(),
                description = viewData.itemName,
                paymentSubject = PaymentSubject.fromDescription(viewData.description),
                quantity = MathUtils.parseQuantity(viewData.quantity),
                vatValue = Vat.fromDescription(viewData.note).vatValue(),
                price = MathUtils.parseOrZero(viewData.price, 2),
                originalPrice = MathUtils.parseOrZero(viewData.price, 2),
                total = MathUtils.parseOrZero(viewData.total, 2),
                markType = MarkType.fromDescription(viewData.errorMessage),
                reason = reason,
                discount = MathUtils.parseOrZero(viewData.discount, 2),
                discountedPrice = BigDecimal.ZERO
            )
            // discountedPrice is set after construction from the object's own priceDiscounted.
            result.discountedPrice = result.priceDiscounted
            // postValue hands the result to the main thread for the observer.
            resultLiveData.postValue(Event(result))
        } else {
            // The existing item is changed in place, so any holder of the same object sees the
            // edits; markType is left as it was.
            orderItem.description = viewData.itemName
            orderItem.price = MathUtils.parseOrZero(viewData.price, 2)
            orderItem.quantity = MathUtils.parseQuantity(viewData.quantity)
            orderItem.discount = MathUtils.parseOrZero(viewData.discount, 2)
            orderItem.paymentSubject = PaymentSubject.fromDescription(viewData.description)
            // Set after price, quantity and discount are assigned, so priceDiscounted is read
            // after those updates.
            orderItem.discountedPrice = orderItem.priceDiscounted
            orderItem.total = MathUtils.parseOrZero(viewData.total, 2)
            orderItem.vatValue = Vat.fromDescription(viewData.note).vatValue()
            orderItem.reason = reason
            resultLiveData.postValue(Event(orderItem))
        }
    }
}

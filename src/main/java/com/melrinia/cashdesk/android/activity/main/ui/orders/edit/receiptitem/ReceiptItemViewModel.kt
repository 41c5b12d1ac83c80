/*
 * Backs a screen that edits one online-order line item or creates a new one. On construction, a
 * coroutine fills ReceiptItemViewData in one of two ways: from the "orderItem" in the saved state
 * (formatted text fields, a unit label built from the nomenclature and unit repositories, mark
 * codes), or with defaults when there is no item. saveItem reads the text fields back, parses them
 * into numbers and enums, and posts the item through resultLiveData as an Event.
 * navigateToMarkCodes compares the edited quantity with the item's mark code lists and opens the
 * marks screen only for certain mismatches.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import d8.UnitRepository
import e4.ReceiptItemMarksDirections
import app.repository.NomenclatureRepository
import j9.NumberFormatter
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.launch

class ReceiptItemViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val nomenclatureRepository: NomenclatureRepository,
    private val unitRepository: UnitRepository,
) : BaseViewModel() {

    val viewData = ReceiptItemViewData()
    val resultLiveData = MutableLiveData<Event<OnlineOrderItem>>()
    /**
     * Null when a new item is being created; this choice drives both the init branch and the
     * saveItem branch.
     */
    private val orderItem: OnlineOrderItem? = state["orderItem"]
    /**
     * The key must be present, or the !! throws while the view model is being constructed; any
     * Number stored there is accepted and converted.
     */
    private val orderId: Long = state.get<Number>("orderId")!!.toLong()
    private var quantity: BigDecimal? = null
    private val elteTec = mutableSetOf<String>()

    init {
        viewModelScope.launch {
            if (orderItem != null) {
                with(orderItem) {
                    with(viewData) {

                        txtDescription = description
                        txtPrice = NumberFormatter.formatAmount(price)
                        txtTotal = NumberFormatter.formatAmount(total)
                        txtQuantity = NumberFormatter.unwrapQuantity(quantity)
                        // Discount text is filled only when the discount is above zero, so a null
                        // or zero discount leaves the field at its default, which saveItem later
                        // parses with parseOrZero.
                        if (discount != null && discount!! > BigDecimal.ZERO) {
                            txtDiscount = NumberFormatter.unwrapQuantity(discount)
                        }
                        txtPaymentSubject =
                            PaymentSubject.fromCode(paymentSubject?.code).desc
                        txtVat = Vat.fromValue(vatValue).description
                        txtMarkType = markType?.desc ?: MarkType.UNKNOWN.desc
                        cbMarkingItem = false

                        contractorActivityType?.let {
                            txtContractorActivity = it.description
                            contractorName = orderItem.contractorName ?: ""
                        }

                        // The unit label is built only when both the nomenclature and its unitCode
                        // exist. The national unit code is preferred and the unit name is the
                        // fallback, so a code "KG" becomes the price_weight_for text followed by
                        // "kg.".
                        nomenclatureId?.run {
                            val nomenclature =
                                nomenclatureRepository.getByNomenclatureId(this, false)
                            val unitCode = nomenclature?.unitCode
                            if (nomenclature != null && unitCode != null) {
                                isWeighted = nomenclature.weighted
                                val unit = unitRepository.findByCode(unitCode)
                                unit?.let { unitEntity ->
                                    var nationalUnit = unitEntity.codeNationalUnit
                                    if (nationalUnit.isNullOrEmpty()) {
                                        nationalUnit = unitEntity.name
                                    }
                                    if (!nationalUnit.isNullOrEmpty()) {
                                        txtUnitName = String.format(
                                            "%s %s.",
                                            context.getString(R.string.price_weight_for),
                                            nationalUnit.lowercase()
                                        )
                                    }
                                } ?: run {
                                    // Reached only when findByCode returns null; only weighted
                                    // items then get the per-item label.
                                    if (nomenclature.weighted) {
                                        txtUnitName =
                                            context.getString(R.string.price_weight_item)
                                    }
                                }
                            }
                        }

                        // Copies the item's mark codes into the view model's own set, skipping
                        // null or empty lists.
                        orderItem.elteTec?.takeIf { it.isNotEmpty() }
                            ?.forEach { this@ReceiptItemViewModel.elteTec.add(it) }

                        this@ReceiptItemViewModel.quantity = orderItem.quantity
                    }
                }

            } else {
                with(viewData) {
                    // Defaults for a new item: quantity one written with a comma decimal
                    // separator, product subject, the VAT_20 rate, unknown mark type, and the
                    // marking box ticked.
                    txtQuantity = "1,000"
                    txtPaymentSubject = PaymentSubject.PRODUCT.desc
                    txtVat = Vat.VAT_20.description
                    txtMarkType = MarkType.UNKNOWN.desc
                    cbMarkingItem = true
                }
            }
        }
    }

    /**
     * A new item gets a null id, a random temporaryId, this screen's orderId and a zero
     * discountedTotal. An existing item is changed in place, without touching its markType, and
     * the same instance is posted again.
     */
    fun saveItem(reason: OnlineOrderItemReason?) {
        if (orderItem == null) {
            val orderItem = OnlineOrderItem(
                id = null,
                temporaryId = UUID.randomUUID().toString(),
                orderId = orderId,
                description = viewData.txtDescription,
                price = MathUtils.parseOrZero(viewData.txtPrice, 2),
                discountedPrice = MathUtils.parseOrZero(viewData.txtPrice, 2),
                quantity = MathUtils.parseQuantity(viewData.txtQuantity),
                total = MathUtils.parseOrZero(viewData.txtTotal, 2),
                discount = MathUtils.parseOrZero(viewData.txtDiscount, 2),
                paymentSubject = PaymentSubject.fromDescription(viewData.txtPaymentSubject),
                vatValue = Vat.fromDescription(viewData.txtVat).vatValue(),
                discountedTotal = BigDecimal.ZERO,
                markType = MarkType.fromDescription(viewData.txtMarkType),
                reason = reason
            ).apply {
                // The parsed price given to the constructor is replaced here by priceDiscounted,
                // which is read after the constructor has set price, quantity and discount.
                discountedPrice = priceDiscounted
            }

            // postValue is used, so the item reaches observers on the main thread; the Event
            // wrapper is there for one-time handling.
            resultLiveData.postValue(Event(orderItem))
        } else {
            orderItem.apply {
                description = viewData.txtDescription
                price = MathUtils.parseOrZero(viewData.txtPrice, 2)
                quantity = MathUtils.parseQuantity(viewData.txtQuantity)
                discount = MathUtils.parseOrZero(viewData.txtDiscount, 2)
                paymentSubject = PaymentSubject.fromDescription(viewData.txtPaymentSubject)
                // Placed after price, quantity and discount are assigned, so priceDiscounted is
                // read with the edited values.
                discountedPrice = priceDiscounted
                total = MathUtils.parseOrZero(viewData.txtTotal, 2)
                vatValue = Vat.fromDescription(viewData.txtVat).vatValue()
                this.reason = reason
            }
            resultLiveData.postValue(Event(orderItem))
        }
    }

    // Opens the mark codes screen when the item's mark codes no longer match its quantity.
    fun navigateToMarkCodes(view: TextView, selectNew: Boolean) {
        // Writes the edited quantity into the existing item before any check, so the item is
        // changed even when no navigation follows.
        orderItem?.apply { quantity = MathUtils.parseQuantity(viewData.txtQuantity) }
        // toInt truncates, so a quantity of 0.5 counts as zero and returns.
        if (orderItem?.quantity?.toInt() == 0) return
        val quantityResult: Int? = orderItem?.quantity?.toInt()
        val origMarkCodesResult: Int? = orderItem?.origElteTec?.size
        // Returns for a new item, or when the quantity equals the original code count, e.g.
        // quantity 3 with 3 original codes.
        if (orderItem == null || quantityResult == origMarkCodesResult) return
        // An item with a quantity but null elteTec does not match here and goes on to the checks
        // below.
        val quantityIsMarkCodes = quantityResult?.let {
            quantityResult == orderItem.elteTec?.size
        } ?: false
        if (quantityIsMarkCodes) {
            return
        }

        if (orderItem.elteTec.isNullOrEmpty() && orderItem.origElteTec.isNullOrEmpty()) {
            return
        }

        // Example without selectNew: quantity 2, 3 original codes and 1 current code gives 3 <= 2
        // false, so the screen opens. With no original codes, 4 current codes and quantity 2, the
        // inner check 4 <= 2 fails and the screen also opens. With selectNew, the screen opens
        // only when there are more original codes than current ones.
        if ((selectNew && (orderItem.origElteTec?.size ?: 0) <= (orderItem.elteTec?.size ?: 0))
            || (!selectNew && (orderItem.origElteTec?.size ?: 0) <= orderItem.quantity!!.toInt())
        ) {
            if (selectNew) return
            if (orderItem.origElteTec.isNullOrEmpty()) {
                if (orderItem.elteTec!!.size <= orderItem.quantity!!.toInt()) {
                    return
                }
            } else return
        }
        // Hands the item, already holding the edited quantity, to the marks screen.
        view.findNavController()
            .navigate(ReceiptItemMarksDirections(orderItem))
    }
}

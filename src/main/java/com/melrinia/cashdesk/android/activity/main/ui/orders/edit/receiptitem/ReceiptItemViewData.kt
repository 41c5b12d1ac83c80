/*
 * Holds the receipt-line form state for data binding, each setter storing its value and notifying
 * its BR id. Price, quantity and total are tied together through recalculate, which their setters
 * call only while currentFocus names that field. Editing price or quantity recomputes total, and
 * editing total recomputes quantity; recalculate never writes to the focused field, so its writes
 * do not re-enter it. Callers must keep currentFocus in step with the field being edited.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class ReceiptItemViewData : BaseObservable() {
    @get:Bindable
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    @get:Bindable
    var note: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.note)
        }

    @get:Bindable
    var errorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }

    @get:Bindable
    var isEditable: Boolean = false
        set(value) {
            field = value
            // Data binding names the boolean getter isEditable as property editable, hence
            // BR.editable; isBusy likewise maps to BR.busy.
            notifyPropertyChanged(BR.editable)
        }

    @get:Bindable
    var isBusy: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.busy)
        }

    @get:Bindable
    var itemName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.itemName)
        }

    @get:Bindable
    var itemCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.itemCode)
        }

    @get:Bindable
    var price: String = ""
        set(value) {
            priceError = ""
            field = value
            // Recalculation from here recomputes total from price and quantity, and runs only
            // while price holds focus.
            if (currentFocus == CurrentFocus.PRICE) recalculate(false)
            notifyPropertyChanged(BR.price)
        }

    @get:Bindable
    var priceError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.priceError)
        }

    @get:Bindable
    var total: String = ""
        set(value) {
            field = value
            // Typing into total recomputes quantity from total and the discounted price.
            if (currentFocus == CurrentFocus.TOTAL) recalculate(true)
            notifyPropertyChanged(BR.total)
        }

    @get:Bindable
    var discount: String = ""
        set(value) {
            field = value
            // Changing discount does not recalculate; the new value takes effect on the next
            // price, quantity or total edit.
            notifyPropertyChanged(BR.discount)
        }

    @get:Bindable
    var quantity: String = ""
        set(value) {
            quantityError = ""
            field = value
            if (currentFocus == CurrentFocus.QUANTITY) recalculate(false)
            notifyPropertyChanged(BR.quantity)
        }

    @get:Bindable
    val paymentSubjects = PaymentSubject.values().asList()

    @get:Bindable
    val vatRates = Vat.values().asList()

    /**
     * Null, DISCOUNT or VALUE makes none of the setters recalculate; recalculate also reads it to
     * avoid overwriting the field being typed in.
     */
    var currentFocus: CurrentFocus? = CurrentFocus.PRICE

    @get:Bindable
    var quantityError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.quantityError)
        }

    @get:Bindable
    val markTypes = MarkType.values().asList()

    var quantityText: String = ""
        @Bindable
        get() = field
        set(value) {
            notifyPropertyChanged(BR.quantityText)
            field = value
        }

    @get:Bindable
    var totalText: String = ""
        set(value) {
            notifyPropertyChanged(BR.totalText)
            field = value
        }

    @get:Bindable
    var unitLabel = "Цена за шт."
        set(value) {
            field = value
            notifyPropertyChanged(BR.unitLabel)
        }

    enum class CurrentFocus { PRICE, TOTAL, QUANTITY, DISCOUNT, VALUE }

    /**
     * fromTotal is true when total was edited and false for price or quantity. It derives a
     * discounted price, then rewrites either total or quantity from it.
     */
    fun recalculate(fromTotal: Boolean) {
        var discountPrice: BigDecimal? = null
        // A discount is applied only when both discount and price are non-empty; an empty price
        // leaves discountPrice null.
        if (discount.isNotEmpty()) {
            var parsedPrice: BigDecimal? = null
            if (price.isNotEmpty()) {
                parsedPrice = MathUtils.parse(price)
            }
            var disc: BigDecimal? = null
            if (discount.isNotEmpty()) {
                disc = MathUtils.parse(discount)
            }
            if (parsedPrice != null && disc != null) {
                parsedPrice = MathUtils.subtract(
                    parsedPrice,
                    MathUtils.multiply(parsedPrice, MathUtils.movePoint(disc, 2))
                )
            }
            discountPrice = parsedPrice
        } else {
            if (price.isNotEmpty()) {
                discountPrice = MathUtils.parseOrZero(price)
            }
        }
        if (discountPrice != null) {
            if (!fromTotal && quantity.isNotEmpty()) {
                // перерасчитываем Итог от Цена за шт и Количество
                val tempTotal = MathUtils.multiply(discountPrice, MathUtils.parseQuantity(quantity))
                // An empty total compares as zero; BigDecimal equals is scale-sensitive, so 5.0
                // against 5.00 counts as different and is rewritten.
                val t = if (total.isEmpty()) BigDecimal.ZERO else MathUtils.parse(total)
                if (t != tempTotal && currentFocus != CurrentFocus.TOTAL)
                    total = PriceFormat.formatPrice(tempTotal)
            } else if (fromTotal) { // пересчитываем Количество от Итог и Цена за шт
                // A zero discounted price of any scale, such as 0.00, yields quantity zero instead
                // of dividing by zero.
                val qty =
                    if (discountPrice.signum() == 0) BigDecimal.ZERO else MathUtils.divide(3, MathUtils.parse(total), discountPrice)
                // Example: a price parsing to zero with total 5 makes qty zero, so quantity is
                // reformatted from zero unless it already parses equal or holds focus.
                val q = MathUtils.parseQuantity(quantity)
                // A null quotient from divide clears quantity unless quantity holds focus.
                if (qty == null && currentFocus != CurrentFocus.QUANTITY) quantity =
                    "" else if (qty != q && currentFocus != CurrentFocus.QUANTITY)
                    quantity = PriceFormat.formatQuantity(qty)
            }
        } else if (!fromTotal && currentFocus != CurrentFocus.TOTAL) total = ""
    }

}

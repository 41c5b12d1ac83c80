/*
 * Holds the bindable state of the weight entry form and keeps price, quantity and total
 * consistent. Setting total while it has focus recomputes quantity, and setting quantity while it
 * has focus recomputes total; each setter then notifies the binding. currentFocus is set from
 * outside and gates both directions, so a write to the other field does not recurse back.
 */
package app.weight

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class WeightFormData : BaseObservable() {
    @JvmField
    @Bindable
    var weighted = false
    @JvmField
    @Bindable
    var ready = false
    @JvmField
    @Bindable
    var name = ""
    @JvmField
    @Bindable
    var price = ""
    @get:Bindable
    var total = ""
        set(value) {
            field = value
            if (currentFocus == ReceiptItemViewData.CurrentFocus.TOTAL) {
                recalculate(true)
            }
            notifyPropertyChanged(583)
        }
    @get:Bindable
    var quantity = ""
        set(value) {
            field = value
            if (currentFocus == ReceiptItemViewData.CurrentFocus.QUANTITY) {
                recalculate(false)
            }
            notifyPropertyChanged(437)
        }

    @JvmField
    @Bindable
    var priceLabel = ""

    @JvmField
    @Bindable
    var currentFocus: ReceiptItemViewData.CurrentFocus? = ReceiptItemViewData.CurrentFocus.PRICE

    // quantityDirty: true recomputes quantity from total, false recomputes total from price and quantity
    fun recalculate(quantityDirty: Boolean) {
        // An empty price yields null and sends control to the clearing branch; a non-empty price
        // is parsed with parseOrZero.
        val priceValue = if (price.isNotEmpty()) MathUtils.parseOrZero(price) else null
        if (priceValue != null) {
            if (!quantityDirty && quantity.isNotEmpty()) {
                val quantityValue = MathUtils.parseQuantity(quantity)
                val receiptIitemTotal = MathUtils.multiply(priceValue, quantityValue)
                val totalValue = if (total.isEmpty()) BigDecimal.ZERO else MathUtils.parse(total)
                // Example: price 10, quantity 2 and an empty total give a product of 20 against
                // zero, so total is rewritten. The comparison uses BigDecimal equals, so equal
                // amounts with a different scale also count as different.
                if (receiptIitemTotal != totalValue && currentFocus != ReceiptItemViewData.CurrentFocus.TOTAL) {
                    total = PriceFormat.formatPrice(receiptIitemTotal)
                }
            } else if (quantityDirty) {
                val quantityValue = if (priceValue.compareTo(BigDecimal.ZERO) != 0) MathUtils.divide(
                    3, MathUtils.parse(total), priceValue
                ) else BigDecimal.ZERO
                val currentQuantity = MathUtils.parseQuantity(quantity)
                // Both writes back to quantity are skipped while quantity has focus, so the value
                // being typed is not replaced.
                if (quantityValue == null && currentFocus != ReceiptItemViewData.CurrentFocus.QUANTITY) {
                    quantity = ""
                } else if (quantityValue != currentQuantity && currentFocus != ReceiptItemViewData.CurrentFocus.QUANTITY) {
                    quantity = PriceFormat.formatQuantity(quantityValue!!)
                }
            }
        } else {
            if (!quantityDirty) {
                // Without a price the total is cleared, except while the user is typing into it.
                if (currentFocus != ReceiptItemViewData.CurrentFocus.TOTAL) {
                    total = ""
                }
            }
        }
    }
}

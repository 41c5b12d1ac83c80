/*
 * Observable data-binding model of the payment amounts screen: total, cash, card and change texts,
 * plus flags for enabled and visible parts. Cash and card amounts can be changed only through
 * their setters. Those setters notify binding and recompute change as cash plus card minus total,
 * never below "0,00". Setting cash also clears card while clearCardOnCash is true. Plain fields do
 * not notify binding when set.
 */
package app.payment.amounts

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class PaymentAmountsState : BaseObservable() {
    var total: String? = null

    var totalText: String? = null

    /**
     * Starts at the same text that recalculateChange uses when there is no change.
     */
    var change: String? = "0,00"

    var cashAmount: String? = null
        private set

    var cardAmount: String? = null
        private set

    var additionalInfo: String? = null

    var isLocked: Boolean = false
        @Bindable get

    var notes: String? = null

    var address: String? = null
        set(value) {
            field = value
            // Each setter notifies binding with its own fixed property id.
            notifyPropertyChanged(361)
        }

    var cardOnly: Boolean = false
        private set

    var taxSystems: List<String> = TaxSystem.values().map { it.description }
    var clearCardOnCash: Boolean = true

    var cashEnabled: Boolean = true
    var cardEnabled: Boolean = true
    var isChangeEnabled: Boolean = true
    var isTotalEnabled: Boolean = true
    var isAddressEnabled: Boolean = true
    var isGpsEnabled: Boolean = true
    var isReceiptEnabled: Boolean = true

    fun recalculateChange() {
        // The "!!" throws when parsing yields null, so totalText must be valid before any amount
        // setter runs.
        val totalAmount = MathUtils.parse(totalText)!!

        // An amount that is empty or starts with a non-digit, such as "-5", counts as zero.
        val cashInfo = if (cashAmount.isNullOrEmpty() || !cashAmount!!.first().isDigit()) {
            null
        } else {
            MathUtils.parse(cashAmount)
        }

        val cardInfo =
            if (cardAmount.isNullOrEmpty() || !cardAmount!!.first().isDigit()) {
                null
            } else {
                MathUtils.parse(cardAmount)
            }
        val total = MathUtils.sum(cashInfo ?: BigDecimal.ZERO, cardInfo ?: BigDecimal.ZERO)
        // Example: total 100,00 with cash 150 gives "50,00". With cash 80 and card 10, the change
        // is "0,00".
        val stringChange =
            if (total.compareTo(totalAmount) > 0) {
                PriceFormat.formatPrice(MathUtils.subtract(total, totalAmount))
            } else {
                "0,00"
            }
        this.change = stringChange
        notifyPropertyChanged(103)
    }

    fun setCardAmount(cardAmount: String?) {
        this.cardAmount = cardAmount
        notifyPropertyChanged(88)

        recalculateChange()
    }

    fun setCashAmount(cashAmount: String?) {
        this.cashAmount = cashAmount
        notifyPropertyChanged(95)
        // With clearing on, the card is cleared and change is recomputed, and then recomputed
        // again after the cash value is set.
        if (clearCardOnCash) {
            setCardAmount(null)
        }
        recalculateChange()
    }

    fun setCardOnly(cardOnly: Boolean) {
        this.cardOnly = cardOnly
        notifyPropertyChanged(345)
    }

    var prepaymentText: String? = null

    var prepaymentVisible: Boolean = false

    var customEnabled: Boolean = true

    var cashVisible: Boolean = true

    var cardVisible: Boolean = true

    var customVisible: Boolean = true

    var changeVisible: Boolean = true
}

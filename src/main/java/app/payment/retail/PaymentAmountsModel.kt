package app.payment.retail

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class PaymentAmountsModel : BaseObservable() {

    var cardTerminalId = 0
    var cashLimit = 0
    var prepayLimit = 0
    var postPayLimit = 0
    var otherLimit = 0
    var bonusLimit = 0
    var paymentMode = 0
    var otherTypeId = 0
    var bonusTypeId = 0
    var bonusCount = 0

    var splitEnabled = false
    var prepayEnabled = false
    var postPayEnabled = false
    var otherEnabled = false
    var bonusEnabled = false

    var receiptPrinted = false
    var bonusApplied = false

    var otherCode: String? = null
    var otherComment: String? = null
    var bonusCode: String? = null

    var bonusIndex = 0

    // Visibilities (View.VISIBLE/GONE) and switches of the payment blocks, set by the view model.
    var horecaVisibility = 0
    var prepayVisibility = 0
    var isPostPayEnabled = 0
    var isExtraCashVisible = 0
    var otherTypeIdVisible = 0
    var paymentInfoVisibility = 0
    var bonusAmount = 0
    var isCashVisible = 0
    var isCardVisible = 0
    var isFiscalized = false
    var isPrepayEnabled = false
    var isPostPayVisible = false
    var isCustomOtherAmountVisible = false
    var isPrintReceiptEnabled = false
    var isBonusEnabled = false
    var isConfirmVisible = false

    /** Refreshes every bound field after the view model emptied all amounts. */
    fun resetAmounts() = notifyChange()

    lateinit var paymentHints: List<String>

    @get:Bindable
    lateinit var changeText: String

    var discountAmount: String? = null
    var otherAmount: String? = null

    @get:Bindable
    var cashAmount: String? = null
        set(value) {
            field = value
            // Each amount setter notifies its own binding id and then recomputes change, so every
            // edit refreshes the change text.
            notifyPropertyChanged(95)
            recalculateChange()
        }

    @get:Bindable
    var cardAmount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(88)
            recalculateChange()
        }

    @get:Bindable
    var prepayAmount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(375)
            recalculateChange()
        }

    @get:Bindable
    var postPayAmount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(369)
            recalculateChange()
        }

    var totalAmount: String? = null

    @get:Bindable
    var isConfirmEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(398)
        }

    fun recalculateChange() {
        // Throws when the total is missing or cannot be parsed.
        val total = MathUtils.parse(totalAmount)!!

        // An amount counts only if its last character is a digit (not a trailing separator);
        // otherwise it is treated as zero.
        val cash = cashAmount
            .takeIf { !cashAmount.isNullOrEmpty() && cashAmount!!.last().isDigit() }
            ?.let { MathUtils.parse(it) }
        val card = cardAmount
            .takeIf { !cardAmount.isNullOrEmpty() && cardAmount!!.last().isDigit() }
            ?.let { MathUtils.parse(it) }
        val prepay = prepayAmount
            .takeIf { !prepayAmount.isNullOrEmpty() && prepayAmount!!.last().isDigit() }
            ?.let { MathUtils.parse(it) }
        val postPay = postPayAmount
            .takeIf { !postPayAmount.isNullOrEmpty() && postPayAmount!!.last().isDigit() }
            ?.let { MathUtils.parse(it) }
        val otherPay = otherAmount
            .takeIf { !otherAmount.isNullOrEmpty() && otherAmount!!.last().isDigit() }
            ?.let { MathUtils.parse(it) }

        // Absent amounts add zero, so an empty form sums to zero.
        val changeSum = MathUtils.sum(cash ?: BigDecimal.ZERO, card ?: BigDecimal.ZERO, prepay
            ?: BigDecimal.ZERO, postPay ?: BigDecimal.ZERO, otherPay ?: BigDecimal.ZERO)

        // Change exists only when the sum exceeds the total; e.g. total 80 and cash 100 give
        // change 20.
        val changeSubtract = changeSum.takeIf { it > total }?.let {
            MathUtils.subtract(changeSum, total)
        }?.let {
            PriceFormat.formatPrice(it)
        }

        // A sum at or below the total shows zero with a comma decimal separator.
        updateChangeText(changeSubtract ?: "0,00")
    }

    /** The total put aside while the second amount field holds a fast payment; empty when none is. */
    var savedTotal: String = ""

    fun updateTotalAmount(value: String) {
        totalAmount = value
        recalculateChange()
    }

    fun updateSavedTotal(value: String) {
        savedTotal = value
    }

    fun updateChangeText(value: String) {
        changeText = value
        notifyPropertyChanged(103)
    }

}

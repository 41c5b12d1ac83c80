/*
 * Holds the inputs, layout sizes and visibility values that data binding reads for the payment
 * amounts screen. It also decides whether the entered amounts cover the card input. Setting the
 * three amount texts or cardInput does not recompute payable, so updatePayable must be called
 * after they change. Only updatePayable and the taxSystem setter send binding change
 * notifications.
 */
package app.evritor

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

class PaymentAmountsState : BaseObservable() {

    var prePaymentText: String? = null

    var postPaymentText: String? = null

    var counterDeliveryText: String? = null

    var commentText: String? = null

    /**
     * Recomputed by updatePayable, which notifies binding after writing it.
     */
    var payable = false
        @Bindable get

    /**
     * Sums the pre-payment, post-payment and counter-delivery amounts and compares them with the
     * card input. For example, 100 + 50 + 0 against a card input of 150 gives true, and against
     * 151 gives false.
     */
    fun updatePayable() {
        // Only text starting with a digit is parsed, anything else counts as zero
        val prePayment = if (prePaymentText?.firstOrNull()?.isDigit() == true) {
            MathUtils.parse(prePaymentText) ?: BigDecimal.ZERO
        } else {
            BigDecimal.ZERO
        }
        val postPayment = if (postPaymentText?.firstOrNull()?.isDigit() == true) {
            MathUtils.parse(postPaymentText) ?: BigDecimal.ZERO
        } else {
            BigDecimal.ZERO
        }
        val counterDeliveryPayment = if (counterDeliveryText?.firstOrNull()?.isDigit() == true) {
            MathUtils.parse(counterDeliveryText) ?: BigDecimal.ZERO
        } else {
            BigDecimal.ZERO
        }
        val totalPayment = MathUtils.sum(prePayment, postPayment, counterDeliveryPayment)
        // When the card input parses to null, the threshold is zero.
        payable = totalPayment >= (MathUtils.parse(cardInput) ?: BigDecimal.ZERO)
        notifyPropertyChanged(342)
    }

    var cashInput = ""

    var cardInput = ""
        @Bindable get

    var enabled = true
        @Bindable get

    /**
     * Filled once from the descriptions of every TaxSystem value, in declaration order.
     */
    var taxSystemNames = TaxSystem.values().map { it.description }

    var taxSystem = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(501)
        }

    var iconSize = 8

    var labelSize = 8

    var spacing = 8

    var marginSize = 8

    var paddingTop = 0

    var paddingBottom = 0

    var paddingStart = 0

    var taxSystemEnabled = true

    /**
     * These visibility fields hold View visibility constants and all start as VISIBLE.
     */
    var prePaymentVisibility = View.VISIBLE

    var postPaymentVisibility = View.VISIBLE

    var counterDeliveryVisibility = View.VISIBLE

    var commentVisibility = View.VISIBLE

    var cashMethodsVisibility = View.VISIBLE

    var cardMethodsVisibility = View.VISIBLE

    var valvotraMethodsVisibility = View.VISIBLE
}

/*
 * Works out the change figure on a mixed-payment screen. refreshState parses the operator's cash
 * from errorText and the cashless sum from cashlessAmount, then adds both to amount. It compares
 * the total with the receipt price parsed from amountText. From that comparison it sets textColor,
 * totalText and highlighted.
 */
package app.draveren

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.payment.ui.AmountDisplayModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class MixedPaymentTotalsViewModel(val context: Context) : AmountDisplayModel(context) {

    /**
     * Only a digit-led string counts toward the total. Null or blank gives zero.
     */
    var cashlessAmount: String? = null
    /**
     * refreshState never reads or writes this field, buttonText or paymentEnabled; other code sets
     * them.
     */
    var visibility = View.GONE
    var buttonText = ""
    var paymentEnabled: Boolean = false
    override fun refreshState(refresh: Boolean) {
        // If the first character is not a digit, as in "-5" or ",5", the value is zero. A failed
        // parse also gives zero, so bad input lowers the total instead of throwing.
        val operatorCash = errorText?.firstOrNull()?.let {
            if (it.isDigit())
                MathUtils.parse(errorText) ?: BigDecimal.ZERO
            else BigDecimal.ZERO
        } ?: BigDecimal.ZERO

        val electronicCash = cashlessAmount?.firstOrNull()?.let {
            if (it.isDigit())
                MathUtils.parse(cashlessAmount) ?: BigDecimal.ZERO
            else BigDecimal.ZERO
        } ?: BigDecimal.ZERO
        // Example: cash 500, cashless 300 and amount 0 sum to 800. Against a price of 750 the
        // first branch shows 50 in green.
        val totalSum = MathUtils.sum(operatorCash, electronicCash, amount)
        // An unparsable price becomes zero, so any positive sum then shows as change.
        val receiptPrice = MathUtils.parse(amountText) ?: BigDecimal.ZERO
        val result = totalSum.compareTo(receiptPrice)
        when {
            result > 0 -> {
                // Paid more than the total: show the difference
                textColor = ContextCompat.getColor(context, R.color.deep_green)
                totalText = PriceFormat.format(MathUtils.subtract(totalSum, receiptPrice))
                highlighted = true
            }
            // This branch compares by value, ignoring scale, so 100.0 and 100.00 count as an
            // exact payment.
            result == 0 -> {
                textColor = ContextCompat.getColor(context, R.color.alfaAppBar)
                totalText = "0,00 ₽"
                highlighted = true
            }
            // The sum falls short: show zero, unhighlighted. Together with the two branches above,
            // every comparison result is covered.
            totalSum.compareTo(receiptPrice) < 0 -> {
                textColor = ContextCompat.getColor(context, R.color.alfaAppBar)
                totalText = "0,00 ₽"
                highlighted = false
            }
        }
    }
}

/*
 * Computes and shows the change due on the cash payment screen. refreshState adds the typed cash
 * to the amount already covered, compares the sum with the amount to pay, and sets text colour,
 * change text, background, error visibility and the highlighted flag from the result. The extra
 * fields back the pay button and error styling that the view model and result callbacks set, each
 * change followed by notifyPropertyChanged so bound views update.
 */
package app.zalbera.payment

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.payment.ui.AmountDisplayModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class ChangeDisplayState(val context: Context) : AmountDisplayModel(context) {
    override fun refreshState(force: Boolean) {
        // The cash entry is read from errorText and counts only when its first character is a
        // digit; null, empty or other text gives zero.
        val inputValue =
            errorText?.takeIf { it.firstOrNull()?.isDigit() == true }?.let { MathUtils.parse(it) }
                ?: BigDecimal.ZERO
        // amount holds what other payment types already cover, so amount 200 plus 500 entered
        // against 650 to pay gives 700 and a change of 50.
        val actualAmount = MathUtils.sum(inputValue, amount)
        val payValue = MathUtils.parseOrZero(amountText)

        // Data-binding property ids: 96 background, 97 error visibility
        when {
            actualAmount > payValue -> {
                textColor = ContextCompat.getColor(context, R.color.deep_green)
                totalText = PriceFormat.format(MathUtils.subtract(actualAmount, payValue))
                background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_edit_text_4)
                notifyPropertyChanged(96)
                errorVisibility = View.INVISIBLE
                notifyPropertyChanged(97)
                highlighted = true
            }

            // compareTo rather than equals, so 650.0 and 650.00 count as equal despite their
            // different scale.
            actualAmount.compareTo(payValue) == 0 -> {
                textColor = ContextCompat.getColor(context, R.color.alfaAppBar)
                totalText = "0,00 ₽"
                background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_edit_text_4)
                notifyPropertyChanged(96)
                errorVisibility = View.INVISIBLE
                notifyPropertyChanged(97)
                highlighted = true
            }

            actualAmount < payValue -> {
                textColor = ContextCompat.getColor(context, R.color.alfaAppBar)
                totalText = "0,00 ₽"
                // Error styling appears only on a forced refresh; otherwise background and error
                // visibility keep their previous values, so a non-forced refresh never clears an
                // earlier error.
                if (force) {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_edit_text_error_4)
                    notifyPropertyChanged(96)
                    errorVisibility = View.VISIBLE
                    notifyPropertyChanged(97)
                }
                highlighted = false
            }
        }
    }

    /**
     * These button fields are set by the view model and ReceiptLoadCallback, paired with binding
     * ids 221, 444 and 75.
     */
    var enabled: Boolean = false
    var visibility = View.GONE
    var background: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_rounded_edit_text_4)
    var errorVisibility = View.INVISIBLE
    var buttonText: String = ""
}

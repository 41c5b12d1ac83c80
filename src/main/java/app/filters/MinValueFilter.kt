/*
 * Drops any edit whose resulting field text does not parse to a number at or above the included
 * minimum, and also drops it when MathUtils.parse returns null or throws NumberFormatException.
 */
package app.filters

import android.text.InputFilter
import android.text.Spanned
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

/**
 * @property minimum included
 */
class MinValueFilter(private val minimum: BigDecimal) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            return if (dest.toString().isEmpty() && source.toString().isEmpty()) {
                ""
            } else {
                // The input is the text the field would hold once source replaces dstart..dend.
                val input = MathUtils.parse(dest.toString().replaceRange(dstart, dend, source.subSequence(start, end)).toString()) ?: return ""
                // Example: with minimum 10, dest "1" and a typed "5" give 15, which is kept.
                if (input >= minimum)
                    null
                else
                    ""
            }
        } catch (nfe: NumberFormatException) {
            return ""
        }
    }

}

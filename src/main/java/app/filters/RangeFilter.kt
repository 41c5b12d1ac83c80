/*
 * Accepts an edit only when the field's resulting number falls inside the band spanned by minimum
 * and maximum, in either order; a null parse or a NumberFormatException drops the edit.
 */
package app.filters

import android.text.InputFilter
import android.text.Spanned
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

class RangeFilter(
    private val minimum: BigDecimal,
    private val maximum: BigDecimal
) :
    InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val input: BigDecimal
        try {
            input = MathUtils.parse(dest.toString().replaceRange(dstart, dend, source.subSequence(start, end)).toString()) ?: return ""
            when {
                maximum > minimum -> {
                    // f.e. from 4 to 6
                    when {
                        input < minimum || input > maximum -> return ""
                        else -> return null
                    }
                }
                // When maximum is not above minimum the bounds swap roles, so minimum 6 with
                // maximum 4 keeps 4..6 and drops 3 or 7.
                input < maximum -> return ""
                input > minimum -> return ""
                else -> return null
            }
        } catch (nfe: NumberFormatException) {
        }
        // Reached only after a swallowed NumberFormatException.
        return ""
    }
}

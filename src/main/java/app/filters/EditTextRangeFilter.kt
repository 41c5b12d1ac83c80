/*
 * Accepts an edit to a numeric field only when the resulting number lies between a fixed limit and
 * the number currently in a companion TextInputLayout, whichever of the two is larger; a blank
 * companion or a NumberFormatException drops the edit.
 */
package app.filters

import android.text.InputFilter
import android.text.Spanned
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

class EditTextRangeFilter(private val limit: BigDecimal, private val layout: TextInputLayout) : InputFilter {

    /*
        limit - ограничивающий лимит
        layout - поле, в зависимости от которого происходит ограничивание
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            if (layout.editText?.text.isNullOrBlank()) {
                return ""
            }
            if (source.toString().isEmpty() && dest.toString().isEmpty()) {
                return ""
            }
            val input = BigDecimal(PriceFormat.prepare(dest.toString().replaceRange(dstart, dend, source.subSequence(start, end))))
            val limitValue = BigDecimal(PriceFormat.prepare(layout.editText!!.text.toString()))
            // A companion above the limit gives the band limit..limitValue; otherwise the two
            // checks below give limitValue..limit, so limit 100 with companion 30 keeps 50 and
            // drops 20.
            if (limitValue > limit) {
                return if (input < limit || input > limitValue) ""
                else null
            }
            if (input < limitValue) {
                return ""
            }
            if (input > limit) {
                return ""
            }
            return null
        } catch (nfe: NumberFormatException) {
            return ""
        }
    }
}

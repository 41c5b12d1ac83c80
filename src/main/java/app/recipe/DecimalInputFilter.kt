/*
 * Limits a text field to amounts with at most three integer digits and an optional dot followed by
 * at most two decimals.
 */
package app.recipe

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds the text the field would hold after the edit. For example, typing "5" after
        // "12.3" gives "12.35", which passes, while "1234" fails.
        val text = StringBuilder(dest)
            .apply { replace(dstart, dend, source.subSequence(start, end).toString()) }
            .toString()
        val pattern = Pattern.compile("(([0-9]{0,3})?)?(\\.[0-9]{0,2})?")
        val match = pattern.matcher(text)
        // Null accepts the edit. A rejected deletion returns the removed text so it stays, and a
        // rejected insertion returns "" to drop it.
        return if (match.matches()) {
            null
        } else if (source.isEmpty()) {
            dest.subSequence(dstart, dend)
        } else {
            ""
        }
    }

}

package app.filters

import android.text.InputFilter
import android.text.Spanned
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.util.regex.Pattern

class PatternPriceFilter(mi: Int?, ma: Int?) : InputFilter {

    private val pattern: Pattern

    init {
        // With mi = 3 the integer part allows up to three digits.
        val integer = if (mi == null) "[0-9]+" else "[0-9]{0,$mi}+"
        // With ma = 2 the fraction allows a dot plus at most two digits.
        val dec = if (ma == null) "(\\.[0-9]*)?" else "((\\.[0-9]{0,$ma})?)||(\\.)?"
        pattern = Pattern.compile(integer + dec)
    }


    // a typed dot is replaced with a comma
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The candidate text is built by putting source in place of dstart..dend, and the whole
        // result is then matched.
        val sb = StringBuilder(dest.toString())
        if ("" != source.toString()) {
            sb.replace(dstart, dend, source.toString())
        }
        val result = PriceFormat.prepareFilter(sb.toString())
        val matcher = pattern.matcher(result)
        if (!matcher.matches()) {
            return ""
        } else {
            // An accepted "." is swapped for a comma; null keeps the typed text as it is.
            return if (source.toString() == ".") "," else null
        }
    }
}

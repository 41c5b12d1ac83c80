/*
 * Limits decimal separators in an edited field by mode: mode 0 allows at most one '.' or ','
 * counted together in the resulting text, and other modes drop any insertion containing a dot; as
 * InputFilter defines, returning "" drops the typed text and null keeps it.
 */
package app.filters

import android.text.InputFilter
import android.text.Spanned

class DecimalSeparatorFilter(private val mode : Int): InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return when(mode){
            0-> {
                val destText = dest.toString()
                val before = destText.substring(0, dstart)
                val insert = source.subSequence(start, end)
                val after = destText.substring(dend)
                val inputText = before + insert + after
                // Example: "1,5" with a typed "." at the end counts 2, so the dot is dropped.
                val matchesNumber = inputText.filter { it == '.' || it == ',' }.length
                if (matchesNumber > 1) {
                    ""
                } else {
                    null
                }
            }
            else -> {
                val result = if (source.toString().contains(".")) {
                    ""
                }else{
                    null
                }
                result
            }
        }

    }

}

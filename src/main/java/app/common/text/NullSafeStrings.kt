package app.common.text

/**
 * String helpers for the list filters and labels; a null string counts as empty.
 */
object NullSafeStrings {

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    @JvmStatic
    fun length(s: CharSequence?): Int = s?.length ?: 0

    @JvmStatic
    fun contains(s: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        s != null && s.contains(other, ignoreCase)

    @JvmStatic
    fun startsWith(s: String?, prefix: String, ignoreCase: Boolean): Boolean =
        s != null && s.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun substringAfterLast(s: String, delimiter: String, missingDelimiterValue: String): String =
        s.substringAfterLast(delimiter, missingDelimiterValue)

    /** Zeros by default: a pallet's number is read back by parseLong, so 1 becomes "01". */
    @JvmStatic
    fun padStart(s: String, length: Int, padChar: Char = '0'): String = s.padStart(length, padChar)

    /**
     * Runs of whitespace become one space; leading and trailing whitespace is dropped.
     */
    @JvmStatic
    fun normalizeSpaces(s: String): String = s.trim().replace(Regex("\\s+"), " ")
}

package barcode

/**
 * Kind of a scanned or typed code, as the document screens ask for it: 0 for a plain product
 * barcode (digits only, EAN/UPC lengths), 1 for any other code (marking codes, EGAIS codes).
 */
object BarcodeUtils {

    @JvmStatic
    fun getType(code: String): Int =
        if (code.length in 8..14 && code.all { it.isDigit() }) 0 else 1
}

package receipt

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

/**
 * Case numbers of receipt types for the screens' theme switches, indexed by ordinal: 3–4 the
 * sale returns, 5 purchase, 6 purchase correction, 7–8 the purchase returns, 0 the rest.
 */
object ReceiptTypeSwitch {
    object Mapping {
        @JvmField
        val ordinalCases: IntArray = IntArray(ReceiptType.values().size).also { cases ->
            for (type in ReceiptType.values()) {
                cases[type.ordinal] = when (type) {
                    ReceiptType.SALE -> 1
                    ReceiptType.CORRECTION_SALE -> 2
                    ReceiptType.SALE_RETURN -> 3
                    ReceiptType.CORRECTION_SALE_RETURN -> 4
                    ReceiptType.PURCHASE -> 5
                    ReceiptType.CORRECTION_PURCHASE -> 6
                    ReceiptType.PURCHASE_RETURN -> 7
                    ReceiptType.CORRECTION_PURCHASE_RETURN -> 8
                    else -> 0
                }
            }
        }
    }
}

/*
 * Lists receipt operations with codes 0 to 9 and supports lookup by code and return-type pairing.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

enum class ReceiptType(val description: String, val code: Int) {
    SALE("Приход", 0),
    SALE_RETURN("Возврат прихода", 1),
    PURCHASE("Расход", 2),
    PURCHASE_RETURN("Возврат расхода", 3),
    ENTRY_CASH("Внесение", 4),
    PAY_CASH("Выплата", 5),
    CORRECTION_SALE("Коррекция прихода", 6),
    CORRECTION_SALE_RETURN("Коррекция возврата прихода", 7),
    CORRECTION_PURCHASE("Коррекция расхода", 8),
    CORRECTION_PURCHASE_RETURN("Коррекция возврата расхода", 9);

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): ReceiptType {
            for (t in values()) {
                if (code != null && t.code == code) {
                    return t
                }
            }
            return SALE
        }

        @JvmStatic
        fun inverse(type: ReceiptType): ReceiptType? = when (type) {
            SALE -> SALE_RETURN
            PURCHASE -> PURCHASE_RETURN
            else -> null
        }
    }
}

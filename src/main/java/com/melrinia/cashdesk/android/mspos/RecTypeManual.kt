/*
 * Receipt types with Russian labels and int values, including cash in and out, non-fiscal and
 * correction receipts.
 */
package com.melrinia.cashdesk.android.mspos

enum class RecTypeManual(val description: String, val value: Int) {
    /**
     * Values do not follow declaration order: SELL 1, BUY 2, SELL_REFUND 3, BUY_REFUND 4.
     */
    SELL("ПРИХОД", 1),
    SELL_REFUND("ВОЗВРАТ ПРИХОДА", 3),
    BUY("РАСХОД", 2),
    BUY_REFUND("ВОЗВРАТ РАСХОДА", 4),
    /**
     * The generic correction is 19, and the four typed corrections take 21 to 24.
     */
    CORRECTION_REC("Чек коррекции", 19),
    PAY_IN("Внесение", 7),
    PAY_OUT("Изъятие", 8),
    UNFISCAL("Нефискальный", 9),
    SELL_CORRECTION("Коррекция прихода", 21),
    PURCHASE_CORRECTION("Коррекция расхода", 22),
    SELL_REFUND_CORRECTION("Коррекция возврата прихода", 23),
    PURCHASE_REFUND_CORRECTION("Коррекция возврата расхода", 24),
}

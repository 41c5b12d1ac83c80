/*
 * Pairs each receipt kind with a Russian label and a fixed numeric code. The codes do not follow
 * declaration order, so BUY is 2 and SELL_REFUND is 3.
 */
package com.melrinia.cashdesk.android.printer.mspos.beans

enum class RecTypeManual(val description: String, val value: Int) {
    SELL("ПРИХОД", 1),
    SELL_REFUND("ВОЗВРАТ ПРИХОДА", 3),
    BUY("РАСХОД", 2),
    BUY_REFUND("ВОЗВРАТ РАСХОДА", 4),
    CORRECTION_REC("Чек коррекции", 19),
    PAY_IN("Внесение", 7),
    PAY_OUT("Изъятие", 8),
    UNFISCAL("Нефискальный", 9)
}

package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * Тип чека (по умолчанию для фискальных операций).
 *
 *         Значение 0 - Продажа
 *         Значение 1 - Возврат продажи
 *         Значение 2 - Покупка
 *         Значение 3 - Возврат покупки
 *         Значение 4 - Чек коррекция
 */
enum class DefaultReceiptType(val value: String) {
    /**
     * value is a string code; SALE sends "0", CORRECTION sends "4".
     */
    SALE("0"),                 // "Приход"
    SALE_RETURN("1"),          // "Возврат прихода"
    PURCHASE("2"),             // "Расход"
    PURCHASE_RETURN("3"),      // "Возврат расхода"
    CORRECTION("4")            // "Корректировка"
}

/*
 * Payment forms with Russian labels and ints 0 to 5, found by their int.
 */
package com.melrinia.cashdesk.android.mspos

enum class PayTypeManual(val description: String, val value: Int) {
    CASH("НАЛИЧНЫМИ", 0),
    CARD("БЕЗНАЛИЧНЫМИ", 1),
    BANK("ПОСЛЕДУЮЩАЯ ОПЛАТА (КРЕДИТ)", 2),
    VOUCHER("ПРЕДВАРИТЕЛЬНАЯ ОПЛАТА (АВАНС)", 3),
    TARE("ИНАЯ ФОРМА ОПЛАТЫ", 4),
    CASH_RECEIVED("ПОЛУЧЕНО НАЛИЧНЫМИ", 5);

    companion object {
        /**
         * Throws a NullPointerException when no entry matches, e.g. getByValue(6).
         */
        fun getByValue(value: Int) = values().find { it.value == value }!!
    }
}

/*
 * Maps receipt calculation methods between the enum, a display description and two numeric
 * schemes, code and fnCode; lookups fall back to FULL_PAY when nothing matches.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

enum class CalculationMethod(val description: String, val code: Int) {
    FULL_PAY("Полный расчет", 0),
    PREPAY_FULL("Предоплата 100%", 1),
    PREPAY_PARTIAL("Частичная предоплата", 2),
    REPAID_EXPENSE("Аванс", 3),
    AVANS("Аванс", 3),
    PARTIAL_SETTLEMENT_AND_CREDIT("Частичный расчет и кредит", 4),
    TRANSFER_ON_CREDIT("Передача в кредит", 5),
    CREDIT_PAYMENT("Оплата кредита", 6);

    /**
     * Second numbering: FULL_PAY moves from code 0 to 4, and codes 4 to 6 shift up by one, so
     * CREDIT_PAYMENT goes from 6 to 7.
     */
    val fnCode: Int
        get() = when (this) {
            FULL_PAY -> 4
            PREPAY_FULL -> 1
            PREPAY_PARTIAL -> 2
            REPAID_EXPENSE, AVANS -> 3
            PARTIAL_SETTLEMENT_AND_CREDIT -> 5
            TRANSFER_ON_CREDIT -> 6
            CREDIT_PAYMENT -> 7
        }

    companion object {
        /**
         * find takes the first declared match, so code 3 yields REPAID_EXPENSE rather than AVANS,
         * and a null or unknown code gives FULL_PAY.
         */
        @JvmStatic
        fun fromCode(code: Int?): CalculationMethod = values().find { it.code == code }
            ?: kotlin.run { FULL_PAY }

        @JvmStatic
        fun fromDescription(description: String?): CalculationMethod = values().find { it.description == description }
            ?: kotlin.run { FULL_PAY }

        @JvmStatic
        fun fromFnCode(fnCode: Int): CalculationMethod {
            return when(fnCode) {
                1 -> PREPAY_FULL
                2 -> PREPAY_PARTIAL
                // AVANS is never returned here, so AVANS.fnCode maps back to REPAID_EXPENSE.
                3 -> REPAID_EXPENSE
                4 -> FULL_PAY
                5 -> PARTIAL_SETTLEMENT_AND_CREDIT
                6 -> TRANSFER_ON_CREDIT
                7 -> CREDIT_PAYMENT
                else -> FULL_PAY
            }
        }
    }
}

/*
 * Pairs each activity kind with a code from 0 to 6 and a Russian label, with linear lookups from
 * either value back to the constant.
 */
package com.melrinia.cashdesk.android.core.enums

@Suppress("unused")
enum class ContractorActivityType (val code: Int, val description: String) {
    AGENT (code = 0, description = "Агент"),
    BANK_PAYMENT_AGENT (code = 1, description = "Банковский платежный агент"),
    BANK_PAYMENT_SUBAGENT (code = 2, description = "Банковский платежный субагент"),
    PAYMENT_AGENT (code = 3, description = "Платежный агент"),
    PAYMENT_SUBAGENT (code = 4, description = "Платежный субагент"),
    ATTORNEY (code = 5, description = "Поверенный"),
    COMMISSIONER (code = 6, description = "Комиссионер");

    companion object {
        /**
         * A null code, or any code outside 0..6, matches nothing and yields null.
         */
        @JvmStatic
        fun fromCode (code: Int?): ContractorActivityType? = ContractorActivityType.values().find { it.code == code }
        /**
         * Matching is exact, so a label that differs in any character yields null.
         */
        @JvmStatic
        fun fromDescription (desc: String?): ContractorActivityType? = ContractorActivityType.values().find { it.description == desc }
    }
}

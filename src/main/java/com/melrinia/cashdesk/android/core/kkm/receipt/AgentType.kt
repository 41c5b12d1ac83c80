package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * Тип платежного агента
 */
enum class AgentType(val description: String) {
    /**
     * The Russian descriptions are the lookup keys for fromDescription.
     */
    BANK_PAYMENT_AGENT("Банковский платежный агент"),
    BANK_PAYMENT_SUBAGENT("Банковский платежный субагент"),
    PAYMENT_AGENT("Платежный агент"),
    PAYMENT_SUBAGENT("Платежный субагент"),
    ATTORNEY("Поверенный"),
    COMMISSIONER("Комиссионер"),
    AGENT("Агент");

    /**
     * Lookup compares the exact description text, case-sensitive; a null or unmatched description
     * yields null, so descriptions must stay unique.
     */
    companion object {
        /**
         * Создает AgentType из его описания. Вернет NULL, если описание не соответствует
         */
        @JvmStatic
        fun fromDescription(desc: String?) = values().find{ it.description == desc }
    }
}

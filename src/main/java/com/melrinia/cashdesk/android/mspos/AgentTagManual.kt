/*
 * Lists the kinds of agent a seller can be, each with a Russian label and two numbers.
 */
package com.melrinia.cashdesk.android.mspos

// признак агента
enum class AgentTagManual(val description: String, val value: Int, val code: Int) {
    /**
     * value doubles per entry (1, 2, 4 … 64) while code counts up 0 to 7.
     */
    NONE("Агентом не является", 0, 0),
    BANK_PAY_AGENT("Банковский платёжный агент", 1, 1),
    BANK_PAY_SUBAGENT("Банковский платёжный субагент", 2, 2),
    PAY_AGENT("Платёжный агент", 4, 3),
    PAY_SUBAGENT("Платёжный субагент", 8, 4),
    ATTORNEY("Поверенный", 16, 5),
    COMMISSION_AGENT("Комиссионер", 32, 6),
    AGENT("Иной агент", 64, 7)
}

/*
 * Pairs each agent kind with a Russian label, a value and a separate code.
 */
package com.melrinia.cashdesk.android.core.enums

@Suppress("unused")
enum class AgentTagManual(
    val description: String,
    val value: Int,
    val code: Int
) {
    /**
     * NONE has value and code 0. After that, value doubles at each step (1 to 64) while code rises
     * by one (1 to 7), so the two differ from PAY_AGENT onward, e.g. value 4, code 3.
     */
    NONE (description = "Агентом не является", value = 0, code = 0),
    BANK_PAY_AGENT (description = "Банковский платёжный агент", value = 1, code = 1),
    BANK_PAY_SUBAGENT (description = "Банковский платёжный субагент", value = 2, code = 2),
    PAY_AGENT (description = "Платёжный агент", value = 4, code = 3),
    PAY_SUBAGENT (description = "Платёжный субагент", value = 8, code = 4),
    ATTORNEY (description = "Поверенный", value = 16, code = 5),
    COMMISSION_AGENT (description = "Комиссионер", value = 32, code = 6),
    AGENT (description = "Иной агент", value = 64, code = 7)
}

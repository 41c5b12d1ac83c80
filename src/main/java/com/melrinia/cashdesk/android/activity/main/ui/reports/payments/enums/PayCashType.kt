package com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums

/** Cash operation chosen on the introduction-payment screen: deposit (ENTRY) or withdrawal (PAY). */
enum class PayCashType(val description: String) {
    ENTRY("Внесение"),
    PAY("Выплата");

    companion object {
        fun fromDescription(description: String): PayCashType? = values().firstOrNull { it.description == description }
    }
}

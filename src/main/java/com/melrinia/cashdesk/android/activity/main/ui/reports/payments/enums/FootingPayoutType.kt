package com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums

/** Bases offered for a cash withdrawal. */
enum class FootingPayoutType(val description: String) {
    OTHER("Прочее")
}

package com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums

/** Bases offered for a cash deposit. */
enum class FootingIntroType(val description: String) {
    OTHER("Прочее")
}

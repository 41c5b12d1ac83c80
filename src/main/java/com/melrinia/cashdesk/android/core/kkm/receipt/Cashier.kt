package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * Кассир
 */
data class Cashier(
    var name: String?,
    var inn: String?
)

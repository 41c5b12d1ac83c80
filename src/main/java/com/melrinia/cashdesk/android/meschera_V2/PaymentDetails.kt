package com.melrinia.cashdesk.android.meschera_V2

/**
 * Суммы по видам оплаты и количество для типа операции.
 */
data class PaymentDetails(
    val barter: String,
    val card: String,
    val cash: String,
    val count: Int,
    val postpay: String,
    val prepay: String,
    val totalAmount: String
)

package com.melrinia.cashdesk.android.core.loyalty

/**
 * Card number with optional client and status, compared field by field.
 */
data class LoyaltyCard(
    val cardNumber: String,
    val clientId: Long? = null,
    val status: CardToLoyaltyStatus? = null
)

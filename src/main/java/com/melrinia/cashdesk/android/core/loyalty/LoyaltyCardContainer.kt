package com.melrinia.cashdesk.android.core.loyalty

/**
 * Mutable pairing of a card with a loyalty id and score.
 */
data class LoyaltyCardContainer(
    var loyaltyCard: LoyaltyCard,
    var loyaltyId: Long? = null,
    var score: String? = null
)

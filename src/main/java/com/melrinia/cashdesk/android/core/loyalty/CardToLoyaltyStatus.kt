package com.melrinia.cashdesk.android.core.loyalty

/**
 * The constant names may be stored or sent as strings, so renaming one can break reading of data
 * written earlier.
 */
enum class CardToLoyaltyStatus {
    /**
     * Карта применена
     */
    ACTIVE,
    /**
     * Карта не применена
     */
    UNBOUND,
    /**
     * Карта использована
     */
    USED
}

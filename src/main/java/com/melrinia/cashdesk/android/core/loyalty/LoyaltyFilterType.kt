/*
 * Lists the three filter modes that LoyaltyConfig stores by constant name, so renaming one breaks
 * reading.
 */
package com.melrinia.cashdesk.android.core.loyalty

enum class LoyaltyFilterType {
    NONE,
    BLACKLIST,
    WHITELIST
}

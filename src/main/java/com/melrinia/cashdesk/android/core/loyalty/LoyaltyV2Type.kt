/*
 * The four kinds of loyalty program, parcelled by constant name in LoyaltyV2.
 */
package com.melrinia.cashdesk.android.core.loyalty

enum class LoyaltyV2Type {
	DISCOUNT, SCORING, GIFT, COUPON
}

/*
 * Groups a loyalty program with its item and card lists, either of which may be null.
 */
package com.melrinia.cashdesk.android.core.loyalty

class LoyaltyV2Container(
	val loyalty: LoyaltyV2,
	val items: List<LoyaltyItem>?,
	val cards: List<LoyaltyCard>?
)

/*
 * The four states of a loyalty program, parcelled by constant name.
 */
package com.melrinia.cashdesk.android.core.loyalty

enum class LoyaltyV2Status {
	NEW, ACTIVE, STOPPED, DELETED
}

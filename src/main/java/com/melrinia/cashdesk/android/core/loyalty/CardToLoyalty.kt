/*
 * Links a card id to a loyalty id with status and score; @Parcelize generates the Parcel code.
 */
package com.melrinia.cashdesk.android.core.loyalty

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class CardToLoyalty(
    val cardId: Long? = null,
    val loyaltyId: Long? = null,
    val status: CardToLoyaltyStatus? = null,
    val score: String? = null
) : Parcelable

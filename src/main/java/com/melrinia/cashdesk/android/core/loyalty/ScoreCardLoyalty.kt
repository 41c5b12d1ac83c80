/*
 * Carries a loyalty card and its score balances between Android components through a hand-written
 * Parcelable. writeToParcel stores the card through its own writeToParcel, then the four
 * BigDecimal amounts as Serializable values. CREATOR reads them back in exactly that order, so
 * adding or reordering a field means changing both sides together.
 */
package com.melrinia.cashdesk.android.core.loyalty

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

class ScoreCardLoyalty(val cardToLoyalty: CardToLoyalty, var scores: BigDecimal? = null,
                       val awardedScores: BigDecimal,
                       /** Доступно для списания */
                       val availableScoresWriteOff: BigDecimal,
                       val smsConfirmationFromScores: BigDecimal) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        cardToLoyalty.writeToParcel(out, flags)
        out.writeSerializable(scores)
        out.writeSerializable(awardedScores)
        out.writeSerializable(availableScoresWriteOff)
        out.writeSerializable(smsConfirmationFromScores)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreCardLoyalty> = object : Parcelable.Creator<ScoreCardLoyalty> {
            // Only scores may come back null; the other three casts fail on a null value.
            override fun createFromParcel(source: Parcel): ScoreCardLoyalty = ScoreCardLoyalty(
                    parcelableCreator<CardToLoyalty>().createFromParcel(source),
                    source.readSerializable() as BigDecimal?,
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal)
            override fun newArray(size: Int): Array<ScoreCardLoyalty?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one loyalty discount's settings and passes them across Android Parcel boundaries.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so a new field must go at the same position in both methods. Nullable
 * filterType and delayActivation are preceded by an int presence flag, while nullable BigDecimals
 * go through writeSerializable, which carries null itself. Nested rules are written as a count
 * followed by each rule's own parcel data.
 */
package com.melrinia.cashdesk.android.core.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import java.math.BigDecimal
import java.util.ArrayList

data class LoyaltyConfig(
    val cardOnceUsage: Boolean,
    val multipleUsage: Boolean,
    val discountType: DiscountType,
    val discountValue: BigDecimal,
    val minValue: BigDecimal?,
    val maxDiscountPercent: BigDecimal?,
    val filterType: LoyaltyFilterType?,
    val delayActivation: Long?,
    val nomenclatureRules: List<LoyaltyNomenclatureRule> = ArrayList<LoyaltyNomenclatureRule>(),
    val score: BigDecimal?,
    val oneScoreCost: BigDecimal?,
    val scoreCompensation: BigDecimal?,
    val smsConfirmation: Boolean,
    val smsConfirmationFromScores: BigDecimal?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (cardOnceUsage) 1 else 0)
        out.writeInt(if (multipleUsage) 1 else 0)
        // The enum is stored by constant name, and the reader uses valueOf, so a name with no
        // matching DiscountType constant makes reading throw IllegalArgumentException.
        out.writeString(discountType.name)
        out.writeSerializable(discountValue)
        out.writeSerializable(minValue)
        out.writeSerializable(maxDiscountPercent)
        // A flag of 0 means null with nothing after it; a flag of 1 is followed by the constant
        // name.
        if (filterType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(filterType.name)
        }
        // delayActivation uses the same flag scheme, because writeLong cannot represent null.
        if (delayActivation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(delayActivation)
        }
        // The count comes first so the reader knows how many rules follow; an empty list writes
        // only 0.
        out.writeInt(nomenclatureRules.size)
        for (rule in nomenclatureRules) {
            rule.writeToParcel(out, flags)
        }
        out.writeSerializable(score)
        out.writeSerializable(oneScoreCost)
        out.writeSerializable(scoreCompensation)
        out.writeInt(if (smsConfirmation) 1 else 0)
        out.writeSerializable(smsConfirmationFromScores)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyConfig> = object : Parcelable.Creator<LoyaltyConfig> {
            override fun createFromParcel(parcel: Parcel): LoyaltyConfig {
                val cardOnceUsage = parcel.readInt() != 0
                val multipleUsage = parcel.readInt() != 0
                // The non-null assertion relies on the writer always storing a name, since
                // discountType is non-null.
                val discountType = DiscountType.valueOf(parcel.readString()!!)
                // This is a non-null cast, so a null value here fails with a cast exception.
                val discountValue = parcel.readSerializable() as BigDecimal
                val minValue = parcel.readSerializable() as BigDecimal?
                val maxDiscountPercent = parcel.readSerializable() as BigDecimal?
                val filterType = if (parcel.readInt() == 0) {
                    null
                } else {
                    LoyaltyFilterType.valueOf(parcel.readString()!!)
                }
                val delayActivation = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
                val ruleCount = parcel.readInt()
                // The list is pre-sized to the count read, and rules are read in the order they
                // were written.
                val nomenclatureRules = ArrayList<LoyaltyNomenclatureRule>(ruleCount)
                for (i in 0 until ruleCount) {
                    nomenclatureRules.add(LoyaltyNomenclatureRule.CREATOR.createFromParcel(parcel))
                }
                val score = parcel.readSerializable() as BigDecimal?
                val oneScoreCost = parcel.readSerializable() as BigDecimal?
                val scoreCompensation = parcel.readSerializable() as BigDecimal?
                val smsConfirmation = parcel.readInt() != 0
                val smsConfirmationFromScores = parcel.readSerializable() as BigDecimal?
                return LoyaltyConfig(
                    cardOnceUsage, multipleUsage, discountType, discountValue, minValue, maxDiscountPercent,
                    filterType, delayActivation, nomenclatureRules, score, oneScoreCost,
                    scoreCompensation, smsConfirmation, smsConfirmationFromScores
                )
            }

            // Returns an array filled with nulls, as Parcelable.Creator requires for newArray.
            override fun newArray(size: Int): Array<LoyaltyConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

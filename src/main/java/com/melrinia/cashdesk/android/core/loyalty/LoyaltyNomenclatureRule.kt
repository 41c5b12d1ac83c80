/*
 * Pairs a nomenclature id and name with a value and a bought flag, and is parcelable.
 * LoyaltyConfig writes each rule inline in its own parcel and reads it back through CREATOR.
 */
package com.melrinia.cashdesk.android.core.loyalty

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class LoyaltyNomenclatureRule(
    val nomenclatureId: Long,
    val nomenclatureName: String,
    val value: BigDecimal,
    val bought: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel fields have no names, so this write order must match the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(nomenclatureId)
        out.writeString(nomenclatureName)
        out.writeSerializable(value)
        out.writeInt(if (bought) 1 else 0)
    }

    /**
     * Naming the companion CREATOR makes the object itself the creator, which LoyaltyConfig calls
     * as LoyaltyNomenclatureRule.CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<LoyaltyNomenclatureRule> {
        override fun createFromParcel(parcel: Parcel): LoyaltyNomenclatureRule {
            // Arguments are read in the constructor's order, and the non-null assertion relies on
            // nomenclatureName having been written non-null.
            return LoyaltyNomenclatureRule(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoyaltyNomenclatureRule?> {
            return arrayOfNulls(size)
        }
    }
}

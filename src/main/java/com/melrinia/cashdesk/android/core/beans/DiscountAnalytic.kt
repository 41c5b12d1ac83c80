/*
 * Records a discount amount for an optional loyalty type and id, and copies it through a Parcel
 * field by field. Both sides use the order id, loyaltyType, amount, with an int presence flag
 * before id and before loyaltyType.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DiscountAnalytic(
    var id: Long? = null,
    var loyaltyType: LoyaltyType? = null,
    var amount: BigDecimal? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        id.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        loyaltyType.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                // The enum travels as its constant name, so valueOf in createFromParcel needs the
                // same constant to exist or it throws IllegalArgumentException.
                out.writeString(it.name)
            }
        }
        // writeSerializable accepts null, so a null amount comes back as null through the nullable
        // cast below.
        out.writeSerializable(amount)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DiscountAnalytic> {
        override fun createFromParcel(parcel: Parcel): DiscountAnalytic {
            val id: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val loyaltyType: LoyaltyType? = if (parcel.readInt() == 0) null
            else LoyaltyType.valueOf(parcel.readString()!!)
            return DiscountAnalytic(
                id,
                loyaltyType,
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<DiscountAnalytic?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DiscountAnalytic> = Creator()
    }
}

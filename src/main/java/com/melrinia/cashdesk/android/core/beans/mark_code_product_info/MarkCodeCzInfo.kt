/*
 * Pairs a product response with a nullable long named changed, and parcels both behind 0/1
 * presence flags. info is written inline through its own writeToParcel and read back through
 * MarkCodeProductResponse.CREATOR, so the two sides must stay symmetric.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

import android.os.Parcel
import android.os.Parcelable

class MarkCodeCzInfo (
        var info: MarkCodeProductResponse? = null,
        var changed: Long? = null
) :  Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with no class name, so the reader must call MarkCodeProductResponse's
            // creator directly.
            info?.writeToParcel(parcel, flags)
        }

        if (changed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // changed is a var, so Kotlin cannot smart-cast it after the null check; hence the
            // assertion.
            parcel.writeLong(changed!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MarkCodeCzInfo> {
        override fun createFromParcel(parcel: Parcel): MarkCodeCzInfo {
            return MarkCodeCzInfo(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        MarkCodeProductResponse.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
            )
        }

        override fun newArray(size: Int): Array<MarkCodeCzInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkCodeCzInfo> = Creator()
    }
}

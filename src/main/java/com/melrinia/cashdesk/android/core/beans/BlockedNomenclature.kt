/*
 * Records that a nomenclature item is blocked for an organization and an id, along with a created
 * value, and makes that record Parcelable by hand. The parcel holds two strings and then two
 * longs, and Creator reads them back in the same order.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable

class BlockedNomenclature constructor(
        val organizationId: String,
        val evneVexId: String,
        val nomenclatureId: Long,
        val created: Long
) : Parcelable {

    class Creator : Parcelable.Creator<BlockedNomenclature> {
        override fun createFromParcel(parcel: Parcel): BlockedNomenclature {
            // The string reads use !!, so a null string in the parcel throws. Being a plain class
            // rather than a data class, equality compares references.
            return BlockedNomenclature(
                    organizationId = parcel.readString()!!,
                    evneVexId = parcel.readString()!!,
                    nomenclatureId = parcel.readLong(),
                    created = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BlockedNomenclature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockedNomenclature> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(organizationId)
        out.writeString(evneVexId)
        out.writeLong(nomenclatureId)
        out.writeLong(created)
    }

}

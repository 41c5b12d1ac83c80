/*
 * Records a marking check of an order item (uuid, check time, inst and optional version) and
 * writes it to an Android Parcel by hand.
 */
package com.melrinia.cashdesk.android.core.documents.orders

import android.os.Parcel
import android.os.Parcelable

data class OnlineOrderItemMarkCheck(
        val uuid: String?,
        val checkTime: Long,
        val inst: String?,
        val version: String? = null
) : Parcelable {
    /**
     * A Parcel is read back in sequence, so this write order must match createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeLong(checkTime)
        out.writeString(inst)
        out.writeString(version)
    }

    override fun describeContents(): Int {
        // Zero means the contents hold no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnlineOrderItemMarkCheck> = object : Parcelable.Creator<OnlineOrderItemMarkCheck> {
            // Reads in the order writeToParcel wrote: string, long, string, string.
            override fun createFromParcel(`in`: Parcel): OnlineOrderItemMarkCheck {
                return OnlineOrderItemMarkCheck(
                        `in`.readString(),
                        `in`.readLong(),
                        `in`.readString(),
                        `in`.readString())
            }

            override fun newArray(size: Int): Array<OnlineOrderItemMarkCheck?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Identifies a device by vendor, model and serial number, and parcels those fields in declaration
 * order, with a leading int flag marking whether trueKkmId is present.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable

data class DeviceVendorInfo(
    var vendor: String,
    val model: String?,
    val sn: String?,
    val trueKkmId: Long? = null,
    var originalVendor: String? = null
) : Parcelable {

    /**
     * A null model or sn shows up as the text null, e.g. "null (123)".
     */
    fun description() = "$model ($sn)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vendor)
        out.writeString(model)
        out.writeString(sn)
        trueKkmId.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        out.writeString(originalVendor)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DeviceVendorInfo> {
        /**
         * The !! makes a parcel with a null vendor string fail here with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = DeviceVendorInfo(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DeviceVendorInfo>(size)
    }

    /**
     * Falls back to vendor when originalVendor is null.
     */
    fun originalVendor(): String? = originalVendor ?: vendor

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceVendorInfo> = Creator()
    }
}

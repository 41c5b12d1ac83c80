/*
 * Carries optional device details and parcels them for passing between Android components.
 * writeToParcel writes the five strings, then the presence-flagged tablet value, then
 * deviceIdentifier. Creator reads them back in that same order, so both must change together.
 * deviceIdentifier is the only field that can be reassigned.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable

class DeviceInfo(
    val deviceToken: String? = null,

    val osName: String? = null,

    val osVersion: String? = null,

    val brand: String? = null,

    val model: String? = null,

    val tablet: Boolean? = null,

    var deviceIdentifier: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, pos: Int) {
        out.writeString(deviceToken)
        out.writeString(osName)
        out.writeString(osVersion)
        out.writeString(brand)
        out.writeString(model)
        // Presence flag; the value follows only when present
        if (tablet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (tablet) 1 else 0)
        }
        out.writeString(deviceIdentifier)
    }

    class Creator : Parcelable.Creator<DeviceInfo> {

        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            // A leading 0 makes tablet null; otherwise the next int sets it, so 1,1 reads true and
            // 1,0 reads false.
            return DeviceInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = Creator()
    }
}

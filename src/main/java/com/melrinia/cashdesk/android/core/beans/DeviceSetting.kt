/*
 * Carries a device's settings map with an optional id and vendor info, and copies it through an
 * Android Parcel by hand. writeToParcel and Creator.createFromParcel must handle the same fields
 * in the same order: id, info, artifactId, then a counted run of key/value pairs.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class DeviceSetting(
    var id: Long? = null,
    var info: DeviceVendorInfo? = null,
    val artifactId: String?,
    val settings: Map<String, String> = emptyMap()
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable value gets an int flag first (0 absent, 1 present) so the reader knows
        // whether a long follows; id=5 writes 1 then 5, while a null id writes only 0.
        id.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        info.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                // Written inline rather than as a Parcelable object, so the reader calls
                // DeviceVendorInfo.CREATOR directly at this position.
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(artifactId)
        // The size prefix tells the reader how many key/value string pairs follow.
        out.writeInt(settings.size)
        for ((key, value) in settings) {
            out.writeString(key)
            out.writeString(value)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DeviceSetting> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DeviceSetting {
            val id: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val info: DeviceVendorInfo? =
                if (parcel.readInt() == 0) null else DeviceVendorInfo.CREATOR.createFromParcel(parcel)
            val artifactId: String? = parcel.readString()
            val size: Int = parcel.readInt()
            // Entries are read as written, without null checks on keys or values
            val settingsArray = LinkedHashMap<String?, String?>(size)
            var i = 0;
            while (i < size) {
                settingsArray[parcel.readString()] = parcel.readString()
                i++
            }
            return DeviceSetting(id, info, artifactId, settingsArray as Map<String, String>)
        }

        override fun newArray(size: Int): Array<DeviceSetting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceSetting> = Creator()
    }
}

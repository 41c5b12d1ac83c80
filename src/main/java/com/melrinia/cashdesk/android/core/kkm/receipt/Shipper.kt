/*
 * Mutable shipper record that travels through an Android Parcel: writeToParcel writes INN, name
 * and phones in order, and Creator reads them back in that order.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

import android.os.Parcel
import android.os.Parcelable

data class Shipper(
        var inn: String? = null,
        var name: String? = null,
        var phones: List<String>? = listOf()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(inn)
        out.writeString(name)
        out.writeStringList(phones)
    }

    class Creator : Parcelable.Creator<Shipper> {
        /**
         * Read order must match write order; a null phones list comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Shipper =
                Shipper(parcel.readString(), parcel.readString(), parcel.createStringArrayList())

        override fun newArray(size: Int): Array<Shipper?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shipper> = Creator()
    }
}

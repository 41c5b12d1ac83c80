/*
 * Holds start and end values as longs and makes them Parcelable by hand.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable

data class Period(val startDate: Long, val endDate: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(startDate)
        out.writeLong(endDate)
    }

    class Creator : Parcelable.Creator<Period> {
        override fun createFromParcel(parcel: Parcel): Period {
            // Reads in write order: the first long is startDate, the second endDate.
            return Period(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<Period?> {
            return arrayOfNulls<Period>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Period> = Creator()
    }
}

/*
 * Lists the report operations and makes them Parcelable by writing only the constant's name, which
 * the nested Creator turns back into a constant with valueOf.
 */
package com.melrinia.cashdesk.android.core.enums

import android.os.Parcel
import android.os.Parcelable

enum class Operation : Parcelable {
    SHORT_REPORT,
    LONG_REPORT,
    Z_REPORT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<Operation> {
        override fun createFromParcel(parcel: Parcel): Operation {
            // Throws if the string is null or matches no constant, so renaming a constant breaks
            // parcels written under the old name.
            return Operation.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Operation?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Operation> = Creator()
    }
}

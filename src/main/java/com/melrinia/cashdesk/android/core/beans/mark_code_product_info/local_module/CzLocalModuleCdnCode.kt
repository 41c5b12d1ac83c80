/*
 * Carries one code's details and flattens them for Android Parcel transport. writeToParcel writes
 * the six fields in declaration order, and CREATOR.createFromParcel reads them back in that same
 * order, so adding or reordering a field means changing both sides together. The boolean travels
 * as an int, and each nullable Long travels as a presence int followed by the value only when
 * present.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

import android.os.Parcel
import android.os.Parcelable

class CzLocalModuleCdnCode(
        var cis: String? = null,
        var gtin: String? = null,
        var isBlocked: Boolean = false,
        var printView: String? = null,
        var mrp: Long? = null,
        var smp: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.cis)
        out.writeString(this.gtin)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (this.isBlocked) 1 else 0)
        out.writeString(this.printView)
        // Nullable longs are written as a presence flag followed by the value
        val mrp = this.mrp
        if (mrp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(mrp)
        }
        val smp = this.smp
        if (smp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(smp)
        }
    }

    companion object CREATOR : Parcelable.Creator<CzLocalModuleCdnCode> {
        override fun createFromParcel(parcel: Parcel): CzLocalModuleCdnCode {
            // Kotlin evaluates arguments left to right, so each flag readInt runs just before its
            // readLong; for example, null mrp and an smp of 5 arrive as 0, then 1, then 5.
            return CzLocalModuleCdnCode(
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CzLocalModuleCdnCode?> {
            return arrayOfNulls(size)
        }
    }
}

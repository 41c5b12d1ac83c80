/*
 * Carries a result holding a status code, a list of code entries and text fields, and flattens it
 * for Android Parcel transport. Fields are written and read in the same order, with each nullable
 * number and the boolean placed behind a presence int. The codes list is written inline through
 * each entry's own writeToParcel. It is read back by calling that class's CREATOR once per entry,
 * so the formats of the two classes must stay aligned.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

import android.os.Parcel
import android.os.Parcelable

class CzLocalModuleCdnResult(
        var code: Int? = null,
        var codes: List<CzLocalModuleCdnCode>? = null,
        var inst: String? = null,
        var version: String? = null,
        var description: String? = null,
        var checkByClient: Boolean? = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        val code = this.code
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(code)
        }

        val codes = this.codes
        if (codes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size tells the reader how many entries follow; an empty list writes 1 then 0 and
            // reads back as an empty list, not null.
            out.writeInt(codes.size)
            codes.forEach { it.writeToParcel(out, flags) }
        }

        out.writeString(this.inst)
        out.writeString(this.version)
        out.writeString(this.description)

        val checkByClient = this.checkByClient
        // Two ints keep three states: null writes 0, false writes 1 then 0, and true writes 1 then
        // 1.
        if (checkByClient == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (checkByClient) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CzLocalModuleCdnResult> {
        override fun createFromParcel(parcel: Parcel): CzLocalModuleCdnResult {
            return CzLocalModuleCdnResult(
                    code = if (parcel.readInt() == 0) null else parcel.readInt(),
                    codes = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val codes = ArrayList<CzLocalModuleCdnCode>(size)
                        for (i in 0 until size) codes.add(CzLocalModuleCdnCode.CREATOR.createFromParcel(parcel))
                        codes
                    },
                    inst = parcel.readString(),
                    version = parcel.readString(),
                    description = parcel.readString(),
                    checkByClient = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<CzLocalModuleCdnResult?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a raw mark-code string with an optional MarkCodeProductResponse and an optional oismInfo
 * int, so they can be passed as one Parcelable. Each nullable non-string field is written as a 1/0
 * presence flag followed by its value. The creator reads them back in the same order.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

import android.os.Parcel
import android.os.Parcelable

class MarkCodesResultContainer(
    var markCode: String? = null,
    var markCzInfo: MarkCodeProductResponse? = null,
    var oismInfo: Int? = null,
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkCodesResultContainer> = object : Parcelable.Creator<MarkCodesResultContainer> {
            override fun createFromParcel(parcel: Parcel): MarkCodesResultContainer {
                return MarkCodesResultContainer(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MarkCodeProductResponse.CREATOR.createFromParcel(
                            parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MarkCodesResultContainer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(markCode)
        if (markCzInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the response's fields directly into this parcel, right after the flag the
            // creator checks.
            markCzInfo!!.writeToParcel(parcel, flags)
        }
        if (oismInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oismInfo!!)
        }
    }
}

/*
 * Passes a weight mark between Android components as a Parcelable, writing uuid, quantity and
 * barcode to a Parcel and rebuilding the object from them.
 */
package com.melrinia.cashdesk.android.core.documents.orders

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class WeightMark(
    val uuid: String?,
    val quantity: BigDecimal,
    val barcode: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeSerializable(quantity)
        dest.writeString(barcode)
    }
    companion object CREATOR : Parcelable.Creator<WeightMark> {
        /**
         * Reads the fields in the same order writeToParcel writes them, and casts quantity back
         * from its Serializable form.
         */
        override fun createFromParcel(parcel: Parcel) = WeightMark(
            parcel.readString(),
            parcel.readSerializable() as BigDecimal,
            parcel.readString()
        )
        override fun newArray(size: Int): Array<WeightMark?> = arrayOfNulls(size)
    }
}

/*
 * Carries one mark string, the UUID of its receipt item and an optional processed flag across a
 * Parcel. writeToParcel writes the two strings and then the flag, and Creator reads them back in
 * exactly that order, so the two must change together. The public CREATOR field is what Android
 * looks up to rebuild instances.
 */
package app.check.viewmodel

import android.os.Parcel
import android.os.Parcelable

class MarkInfo(
        val mark: String,
        val receiptItemUUID: String,
        var processed: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mark)
        parcel.writeString(receiptItemUUID)
        // null writes a single 0; true writes 1 then 1; false writes 1 then 0.
        processed?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarkInfo

        if (mark != other.mark) return false
        if (receiptItemUUID != other.receiptItemUUID) return false
        if (processed != other.processed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mark.hashCode()
        result = 31 * result + receiptItemUUID.hashCode()
        result = 31 * result + (processed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MarkInfo(mark=$mark, receiptItemUUID=$receiptItemUUID, processed=$processed)"
    }

    class Creator : Parcelable.Creator<MarkInfo> {
        /**
         * The !! reads rely on writeToParcel always writing both strings, which holds because both
         * fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel) = MarkInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                // A leading 0 marks a missing "processed" value
                parcel.readInt().let { value: Int ->
                    if (value == 0) null else parcel.readInt() != 0
                }
        )

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MarkInfo?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MarkInfo> = Creator()
    }
}

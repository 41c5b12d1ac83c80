/*
 * Links a nomenclature item to a feature with a string value, and can be passed between components
 * as a Parcelable. The writer and the Creator handle the fields in one fixed order. The optional
 * id comes first, behind an int flag. Both required ids follow, then the nullable value.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable

data class NomenclatureFeature(
    val id: Long? = null,
    val nomenclatureId: Long,
    val featureId: Long,
    val value: String?,
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 means no id. Flag 1 is followed by the long, which the Creator's first argument
        // reads back the same way.
        if (id == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(id) }
        out.writeLong(nomenclatureId)
        out.writeLong(featureId)
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NomenclatureFeature> {
        override fun createFromParcel(parcel: Parcel) = NomenclatureFeature(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<NomenclatureFeature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomenclatureFeature> = Creator()
    }
}

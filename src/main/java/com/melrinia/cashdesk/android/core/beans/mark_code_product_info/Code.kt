/*
 * Describes one checked code's properties and flattens them into an Android Parcel and back.
 * writeToParcel emits the fields in constructor order, and Creator.createFromParcel reads them in
 * that same order, so any added, removed or reordered field must change on both sides in step.
 * Booleans travel as ints, 1 or 0. Each nullable list or number is preceded by an int presence
 * flag, 0 for null and 1 for present. Android finds the reader through the static CREATOR field.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator passes its reads to this constructor by position, so the parameter order here is part of
 * the parcel format.
 */
class Code(
        private var cis: String? = null,
        val valid: Boolean = false,
        val printView: String? = null,
        val gtin: String? = null,
        val groupIds: List<Int>? = null,
        val verified: Boolean = false,
        val message: String? = null,
        val found: Boolean = false,
        val realizable: Boolean = false,
        val utilised: Boolean = false,
        val isBlocked: Boolean = false,
        val ogvs: List<String>? = null,
        val expireDate: String? = null,
        val productionDate: String? = null,
        val isOwner: Boolean = false,
        val errorCode: Int = 0,
        val isTracking: Boolean = false,
        val sold: Boolean = false,
        val packageType: String? = null,
        val packageQuantity: Int? = null,
        val producerInn: String? = null,
        val grayZone: Boolean = false,
        val mrp: Long? = null,
        val smp: Long? = null
        ) : Parcelable {

    /**
     * Field order is the wire format; it must match the read order in Creator exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cis)
        parcel.writeInt(if (valid) 1 else 0)
        parcel.writeString(printView)
        parcel.writeString(gtin)
        // Presence flag, then size, then items: listOf(3, 7) writes 1, 2, 3, 7, while null writes
        // just 0.
        if (groupIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupIds.size)
            for (item in groupIds) {
                parcel.writeInt(item)
            }
        }
        parcel.writeInt(if (verified) 1 else 0)
        parcel.writeString(message)
        parcel.writeInt(if (found) 1 else 0)
        parcel.writeInt(if (realizable) 1 else 0)
        parcel.writeInt(if (utilised) 1 else 0)
        parcel.writeInt(if (isBlocked) 1 else 0)
        // writeStringList encodes null on its own, so no separate flag precedes ogvs;
        // createStringArrayList reads it back.
        parcel.writeStringList(ogvs)
        parcel.writeString(expireDate)
        parcel.writeString(productionDate)
        parcel.writeInt(if (isOwner) 1 else 0)
        // errorCode is non-null, so it is written bare with no flag.
        parcel.writeInt(errorCode)
        parcel.writeInt(if (isTracking) 1 else 0)
        parcel.writeInt(if (sold) 1 else 0)
        parcel.writeString(packageType)
        if (packageQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packageQuantity)
        }
        parcel.writeString(producerInn)
        parcel.writeInt(if (grayZone) 1 else 0)
        // mrp and smp each get a flag int, followed by a long only when present.
        if (mrp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(mrp)
        }
        if (smp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(smp)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Code> {
        override fun createFromParcel(parcel: Parcel): Code {
            return Code(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    // presence flag, then size, then the items
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reading 1, 2, 3, 7 yields a size of 2 and the list [3, 7].
                        val size = parcel.readInt()
                        val list = ArrayList<Int>(size)
                        var i = 0
                        while (i != size) {
                            list.add(parcel.readInt())
                            i++
                        }
                        list
                    },
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            )
        }

        /**
         * Supplies an array with null slots of the requested size for parcelled Code arrays.
         */
        override fun newArray(size: Int): Array<Code?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Code> = Creator()
    }
}

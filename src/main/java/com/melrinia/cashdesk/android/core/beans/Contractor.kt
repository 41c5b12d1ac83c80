/*
 * Holds a contractor record and lets Android pass it between components as a Parcel. writeToParcel
 * writes the fields in a fixed order and Creator reads them back in exactly that order, so the two
 * must always change together. Each enum list is written as a count followed by its constant
 * names, and the nullable visible flag is written as a presence int followed by its value. CREATOR
 * exposes the Creator under the static field name that Parcelable requires.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.ContractorGroupType

data class Contractor(
    val id: Long,
    val shortName: String,
    val organizationId: String,
    val fullName: String? = null,
    val inn: String,
    val phone: String,
    val organizationPhone: String,
    val email: String,
    val address: String,
    val groupTypes: List<ContractorGroupType>,
    val activityTypes: List<ContractorActivityType>,
    val visible: Boolean? = null,
    val ediIdentifier: String? = null,
    val referenceOrganizationId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, pos: Int) {
        out.writeLong(id)
        out.writeString(shortName)
        out.writeString(organizationId)
        out.writeString(fullName)
        out.writeString(inn)
        out.writeString(phone)
        out.writeString(organizationPhone)
        out.writeString(email)
        out.writeString(address)

        // The count comes first so createFromParcel knows how many names to read, e.g. [A, B]
        // writes 2, "A", "B".
        out.writeInt(groupTypes.size)
        groupTypes.forEach { out.writeString(it.name) }

        out.writeInt(activityTypes.size)
        activityTypes.forEach { out.writeString(it.name) }

        // Presence flag; the value follows only when present
        if (visible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (visible) 1 else 0)
        }

        out.writeString(ediIdentifier)
        out.writeString(referenceOrganizationId)
    }

    class Creator : Parcelable.Creator<Contractor> {

        override fun createFromParcel(parcel: Parcel): Contractor {
            // Arguments are read in the order writeToParcel wrote them, and each !! throws if the
            // parcel holds null where a non-null field is expected.
            return Contractor(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) {
                    // valueOf throws IllegalArgumentException if a parcelled name matches no
                    // current constant.
                    ContractorGroupType.valueOf(parcel.readString()!!)
                },
                List(parcel.readInt()) {
                    ContractorActivityType.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Contractor?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contractor> = Creator()
    }
}

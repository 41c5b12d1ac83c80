/*
 * Holds a tree of named groups, each with an optional type and action id, and writes it into an
 * Android Parcel by hand. writeToParcel and Creator.createFromParcel must stay in step. Each
 * nullable field is preceded by an int flag: 0 means null and 1 means a value follows. The reader
 * consumes the same flags in the same order.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable
import com.melrinia.cashdesk.android.core.enums.JointGroupType

/**
 * иерархическая группировка элементов
 */
data class JointGroup(
    var name: String? = null,
    val subGroups: MutableList<JointGroup>? = null,
    var type: JointGroupType? = null,
    val actionId: Long? = null,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)

        // Children are written recursively after their count, so the parcel holds a depth-first
        // listing of the whole tree. For example, two leaf children give flag 1, then count 2,
        // then each child's own fields.
        if (subGroups == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(subGroups.size)

            subGroups.forEach { it.writeToParcel(out, flags) }
        }

        if (type == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(type!!.name)
        }

        if (actionId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(actionId)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JointGroup> {
        override fun createFromParcel(parcel: Parcel): JointGroup {
            val name = parcel.readString()
            val subGroups = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                kotlin.collections.ArrayList<JointGroup>(count).apply {
                    for (i in 0 until count) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // The type is read back by its constant name through valueOf, which throws if the name
            // matches no JointGroupType constant.
            val type = if (parcel.readInt() == 0) null else JointGroupType.valueOf(parcel.readString()!!)
            val actionId = if (parcel.readInt() == 0) null else parcel.readLong()
            return JointGroup(
                name,
                subGroups,
                type,
                actionId,
            )
        }

        override fun newArray(size: Int): Array<JointGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JointGroup> = Creator()
    }
}

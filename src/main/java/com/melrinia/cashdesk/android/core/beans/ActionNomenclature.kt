/*
 * Links an action to a nomenclature item with a type, a string value, a group and a priority, and
 * parcels it field by field. The parcel holds two longs, the type name, the value, then two more
 * longs, and Creator must read them in exactly that order.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable
import com.melrinia.cashdesk.android.core.enums.ActionType

data class ActionNomenclature(
        val actionId: Long,
        val nomenclatureId: Long,
        val type: ActionType,
        val value: String,
        val groupId: Long,
        val priority: Long
) : Parcelable {

    class Creator : Parcelable.Creator<ActionNomenclature> {
        override fun createFromParcel(parcel: Parcel): ActionNomenclature {
            return ActionNomenclature(
                    actionId = parcel.readLong(),
                    nomenclatureId = parcel.readLong(),
                    type = ActionType.valueOf(parcel.readString()!!),
                    value = parcel.readString()!!,
                    groupId = parcel.readLong(),
                    priority = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ActionNomenclature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionNomenclature> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(actionId)
        out.writeLong(nomenclatureId)
        out.writeString(type.name)
        out.writeString(value)
        out.writeLong(groupId)
        out.writeLong(priority)
    }

}

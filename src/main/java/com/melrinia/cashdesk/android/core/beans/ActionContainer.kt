/*
 * Bundles an Action with a list of string ids and a list of ActionNomenclature entries, and makes
 * the bundle Parcelable by hand. The parcel holds the action first, then the id list, then a count
 * followed by each nomenclature record, and Creator reads them back in that same order, so the two
 * sides must change together.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ActionContainer(
        var action: Action,
        val evneVexIds: List<String>,
        val actionCalretec: List<ActionNomenclature>
)  : Parcelable {

    class Creator : Parcelable.Creator<ActionContainer> {
        override fun createFromParcel(parcel: Parcel): ActionContainer {
            val action = parcelableCreator<Action>().createFromParcel(parcel)
            val evneVexIds = parcel.createStringArrayList()!!
            // The count says how many nomenclature records follow, so an empty list writes 0 and
            // reads back as an empty list.
            val count = parcel.readInt()
            return ActionContainer(
                    action,
                    evneVexIds,
                    arrayListOf<ActionNomenclature>().apply {
                        repeat(count) {
                            add(ActionNomenclature.CREATOR.createFromParcel(parcel))
                        }
                    })
        }

        override fun newArray(size: Int): Array<ActionContainer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionContainer> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        action.writeToParcel(out, flags)
        out.writeStringList(evneVexIds)
        out.writeInt(actionCalretec.size)
        actionCalretec.forEach {
            it.writeToParcel(out, flags)
        }
    }

}

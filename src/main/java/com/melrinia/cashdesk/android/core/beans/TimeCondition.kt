/*
 * Makes a time condition (type, weekdays, start and end strings, period) Parcelable so it can
 * cross Android component boundaries. writeToParcel writes the fields in a fixed order and hands
 * period to its own writer. CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable
import com.melrinia.cashdesk.android.core.enums.DayOfWeek
import com.melrinia.cashdesk.android.core.enums.TimeConditionType

class TimeCondition(
    val type: TimeConditionType,
    var daysOfWeek: List<DayOfWeek>,
    val startTime: String,
    val endTime: String,
    val period: Period
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(type.name)
            // Days are written as a count followed by one name each, and the reader consumes
            // exactly that many strings.
            writeInt(daysOfWeek.size)
            daysOfWeek.forEach {
                writeString(it.name)
            }
            writeString(startTime)
            writeString(endTime)
        }
        period.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<TimeCondition> {
        override fun createFromParcel(parcel: Parcel): TimeCondition {
            // valueOf throws on a name that matches no constant, and !! throws on a null string.
            val type = TimeConditionType.valueOf(parcel.readString()!!)
            val daysOfWeek = mutableListOf<DayOfWeek>()
            val size = parcel.readInt()
            repeat(size) {
                daysOfWeek.add(DayOfWeek.valueOf(parcel.readString()!!))
            }
            val startTime = parcel.readString()!!
            val endTime = parcel.readString()!!
            val period = Period.CREATOR.createFromParcel(parcel)
            return TimeCondition(type, daysOfWeek, startTime, endTime, period)
        }

        override fun newArray(size: Int): Array<TimeCondition?> {
            return Array(size) { null }
        }
    }
}

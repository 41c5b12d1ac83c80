/*
 * Carries a route sheet's header across a Parcel by hand. writeToParcel writes each field in
 * constructor order and CREATOR reads them back by position, so both sides must change together
 * whenever a field is added, removed or reordered. Enums travel as their names and are rebuilt
 * with valueOf, which throws on a name the enum lacks.
 */
package com.melrinia.cashdesk.android.core.documents.route_sheets

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class RouteSheetDocument(
    val id: Long,
    val organizationId: String,
    val evneVexId: String? = null,
    val documentNumber: String,
    val documentDate: Long,
    val priority: RouteSheetPriority,
    val status: RouteSheetStatus,
    val created: Long? = null,
    val changed: Long? = null,
    val responsibleUserId: Long? = null,
    val responsiblePerson: String? = null,
    val description: String? = null,
    val courierUserId: Long? = null,
    val courierUserName: String? = null,
    val cashierName: String? = null,
    val ordersCount: Long,
    val amount: BigDecimal,
    val firstDeliveryTime: Long,
    val lastDeliveryTime: Long,
    var flowType: FlowType?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(organizationId)
            writeString(evneVexId)
            writeString(documentNumber)
            writeLong(documentDate)
            writeString(priority.name)
            writeString(status.name)
            // Each nullable Long is written as a flag followed, when present, by the value:
            // created = null writes just 0, while created = 7 writes 1 then 7. On the read side,
            // readInt decides whether a Long follows.
            if (created == null){
                writeInt(0)
            } else{
                writeInt(1); writeLong(created)
            }
            if (changed == null){
                writeInt(0)
            } else{
                writeInt(1); writeLong(changed)
            }
            if (responsibleUserId == null){
                writeInt(0)
            } else{
                writeInt(1); writeLong(responsibleUserId)
            }
            // Nullable strings need no flag, because writeString accepts null and readString
            // returns it.
            writeString(responsiblePerson)
            writeString(description)
            if (courierUserId == null){
                writeInt(0)
            } else{
                writeInt(1); writeLong(courierUserId)
            }
            writeString(courierUserName)
            writeString(cashierName)
            writeLong(ordersCount)
            // BigDecimal goes through Java serialization and is cast back on read. The property is
            // non-null, so the cast never sees null.
            writeSerializable(amount)
            writeLong(firstDeliveryTime)
            writeLong(lastDeliveryTime)
            // flowType writes its flag before its name, in the same way as the nullable Long
            // fields.
            flowType?.let {
                writeInt(1); writeString(it.name)
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RouteSheetDocument>{
        override fun createFromParcel(parcel: Parcel): RouteSheetDocument {
            // Arguments follow writeToParcel's order exactly. The !! reads belong to properties
            // declared non-null.
            return RouteSheetDocument(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                RouteSheetPriority.valueOf(parcel.readString()!!),
                RouteSheetStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else FlowType.valueOf(parcel.readString()!!)

            )
        }

        override fun newArray(size: Int): Array<RouteSheetDocument?> {
            return arrayOfNulls(size)
        }

    }
}

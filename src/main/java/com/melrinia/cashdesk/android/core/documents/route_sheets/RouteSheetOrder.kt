/*
 * Parcels a route sheet's order by hand. writeToParcel and CREATOR must keep the same field order,
 * and currentStatusType travels as its enum name.
 */
package com.melrinia.cashdesk.android.core.documents.route_sheets

import android.os.Parcel
import android.os.Parcelable

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType

class RouteSheetOrder(
    val id: Long,
    val externalId: String,
    val lorreRenDocumentPosition: Int,
    val size: Int,
    val currentStatusType: OnlineOrderStatusType,
    val clientName: String?,
    val address: String?,
    val paid: Boolean?,
    val comment: String?,
    val deliveryTime: Long?,
    var boxNumbers: List<String>?
) : Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(externalId)
        parcel.writeInt(lorreRenDocumentPosition)
        parcel.writeInt(size)
        parcel.writeString(currentStatusType.name)
        parcel.writeString(clientName)
        parcel.writeString(address)

        // paid takes two ints: 0 for null, or 1 followed by the value as 1 or 0. So paid = false
        // writes 1 then 0 and reads back as false rather than null.
        if (paid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (paid) 1 else 0)
        }

        parcel.writeString(comment)
        // deliveryTime uses the same flag. The reader tests it with != 0, which matches the
        // writer's 0 for null.
        if (deliveryTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deliveryTime)
        }

        // A null list is written so that createStringArrayList reads it back as null, which keeps
        // null apart from an empty list.
        parcel.writeStringList(boxNumbers)
    }

    companion object CREATOR : Parcelable.Creator<RouteSheetOrder> {
        override fun createFromParcel(parcel: Parcel): RouteSheetOrder {
            return RouteSheetOrder(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                OnlineOrderStatusType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<RouteSheetOrder?> {
            return arrayOfNulls(size)
        }
    }
}

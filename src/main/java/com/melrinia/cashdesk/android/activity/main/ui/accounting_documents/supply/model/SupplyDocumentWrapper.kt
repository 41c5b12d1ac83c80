package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Обёртка для документа "Поставка"
 *
 * @property documentNumber Номер документа
 * @property documentDate Дата документа
 * @property evneVexIdFrom id торг.объекта-источника
 * @property evneVexIdTo id торг.объекта-получателя
 * @property create Флаг создания нового документа, или открытия уже существующего
 */
data class SupplyDocumentWrapper(
    var documentNumber: String? = null,
    var documentDate: Long? = null,
    var evneVexIdFrom: String,
    var evneVexIdTo: String,
    var create: Boolean
) : Parcelable {

    /**
     * Field order here must match the read order in createFromParcel exactly, since a Parcel
     * carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(documentNumber)
            // Перед датой пишется признак её наличия
            val date = documentDate
            // A Long cannot be written as null, so a 0 flag marks a missing date and 1 is followed
            // by the value.
            if (date == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(date)
            }
            writeString(evneVexIdFrom)
            writeString(evneVexIdTo)
            // Boolean is stored as an Int; the reader treats any non-zero value as true.
            writeInt(if (create) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplyDocumentWrapper> {
        override fun createFromParcel(parcel: Parcel): SupplyDocumentWrapper {
            with(parcel) {
                // Arguments are read positionally in write order; the two trade object ids were
                // written non-null, so the !! checks rely on that.
                return SupplyDocumentWrapper(
                    readString(),
                    if (readInt() == 0) null else readLong(),
                    readString()!!,
                    readString()!!,
                    readInt() != 0
                )
            }

        }

        override fun newArray(size: Int): Array<SupplyDocumentWrapper?> {
            return arrayOfNulls(size)
        }
    }
}

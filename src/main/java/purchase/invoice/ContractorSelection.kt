/*
 * Passes an invoice's document number, date, contractor and create flag between Android components
 * as a Parcelable. writeToParcel and the private Parcel constructor must keep one field order: the
 * number, a 0/1 marker followed by the date when present, the contractor, then create as an int.
 * The platform reads CREATOR to rebuild instances.
 */
package purchase.invoice

import android.os.Parcel
import android.os.Parcelable

import com.melrinia.cashdesk.android.core.beans.Contractor

data class ContractorSelection(
        val documentNumber: String?,
        val documentDate: Long?,
        val contractorInfo: Contractor?,
        val create: Boolean
) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readParcelable<Contractor>(ContractorSelection::class.java.classLoader),
            parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(documentNumber)
        // The marker tells the reader whether a long follows. For example, a null date writes only
        // 0, and the constructor returns null without reading a long.
        if (documentDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(documentDate)
        }
        out.writeParcelable(contractorInfo, flags)
        // The constructor reads any non-zero int as true.
        out.writeInt(if (create) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PurchaseInvoiceDocumentWrapper(documentNumber=" + documentNumber + ", documentDate=" + documentDate +
                ", contractorInfo=" + contractorInfo + ", create=" + create + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractorSelection> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<ContractorSelection> {

        override fun createFromParcel(parcel: Parcel): ContractorSelection {
            return ContractorSelection(parcel)
        }

        override fun newArray(size: Int): Array<ContractorSelection?> {
            return arrayOfNulls(size)
        }
    }
}

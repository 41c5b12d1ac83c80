package com.melrinia.cashdesk.android.core.beans

import android.os.Parcel
import android.os.Parcelable
import com.melrinia.cashdesk.android.core.enums.CompositeType
import java.math.BigDecimal

/**
 * Component, ingredient or analogue of a composite good (the columns of composite_goods), as it
 * comes with a nomenclature and travels with a receipt line (ReceiptItem.analogueList).
 */
data class CompositeGood(
    val nomenclatureId: Long,
    val parentId: Long,
    val type: CompositeType,
    val quantity: BigDecimal? = null,
    val linkId: Long? = null,
    val price: BigDecimal? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(nomenclatureId)
        out.writeLong(parentId)
        out.writeString(type.name)
        out.writeString(quantity?.toPlainString())
        out.writeValue(linkId)
        out.writeString(price?.toPlainString())
    }

    class Creator : Parcelable.Creator<CompositeGood> {
        override fun createFromParcel(parcel: Parcel): CompositeGood =
            CompositeGood(
                parcel.readLong(),
                parcel.readLong(),
                CompositeType.valueOf(parcel.readString()!!),
                parcel.readString()?.let { BigDecimal(it) },
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString()?.let { BigDecimal(it) },
            )

        override fun newArray(size: Int): Array<CompositeGood?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompositeGood> = Creator()
    }
}

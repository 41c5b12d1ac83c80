/*
 * Describes one receipt line for loyalty handling and carries it between Android components as a
 * Parcelable. convertToPosition builds one from a ReceiptItem, and priceDiscounted derives the
 * unit price after a percentage discount. writeToParcel and CREATOR must keep the same field
 * order. nomenclatureId uses a 0/1 presence flag, while BigDecimals go through Java serialization,
 * which also carries a null discount.
 */
package com.melrinia.cashdesk.android.core.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.MathUtils

import java.math.BigDecimal

data class Position(
	val uid: String,
	val nomenclatureId: Long?,
	val description: String,
	val price: BigDecimal,
	val quantity: BigDecimal,
	var discount: BigDecimal?,
	val barcode: String?,
	val vendorCode: String?,
	val notDividable: Boolean
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Position> = object : Parcelable.Creator<Position> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				Position(
					readString()!!,
					if (readInt() == 0) null else readLong(),
					readString()!!,
					readSerializable() as BigDecimal,
					readSerializable() as BigDecimal,
					readSerializable() as BigDecimal?,
					readString(),
					readString(),
					readInt() != 0
				)
			}

			override fun newArray(size: Int): Array<Position?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * An explicit discount takes precedence over the item's origDiscount. The price comes from
		 * origPrice, and notDividable is taken from isWeightMark.
		 */
		fun convertToPosition(it: ReceiptItem, barcode: String? = null, vendorCode: String? = null, discount: BigDecimal? = null) = Position(
			it.uid,
			it.nomenclatureId,
			it.name,
			it.origPrice,
			it.quantity,
			discount ?: it.origDiscount,
			barcode,
			vendorCode,
			it.isWeightMark()
		)
	}

	// Price with the percentage discount applied
	val priceDiscounted: BigDecimal
		get() {
			if (discount != null && discount!!.compareTo(BigDecimal.ZERO) != 0) {
				// discount is a percentage: 15 becomes 0.15 and then the factor 0.85, so a price
				// of 200 gives 170. A null or zero discount returns the price unchanged.
				val d = MathUtils.subtract(8, BigDecimal.ONE, discount!!.movePointLeft(2))
				return MathUtils.multiply(price, d)
			} else {
				return price
			}
		}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(uid)
		nomenclatureId?.let {
			writeInt(1)
			writeLong(it)
		} ?: writeInt(0)
		writeString(description)
		writeSerializable(price)
		writeSerializable(quantity)
		writeSerializable(discount)
		writeString(barcode)
		writeString(vendorCode)
		writeInt(if (notDividable) 1 else 0)
	}
}

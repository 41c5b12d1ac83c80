/*
 * Holds one loyalty program's settings and passes it between Android components as a Parcelable.
 * writeToParcel and CREATOR handle the fields in the same order, so both must change together.
 * Enums travel by name, and the nested config is written and read last by its own parcel code.
 */
package com.melrinia.cashdesk.android.core.loyalty

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyV2(
	val id: Long,
	val organizationId: String?,
	val name: String,
	val type: LoyaltyV2Type,
	val status: LoyaltyV2Status,
	val beginDate: Long?,
	val endDate: Long?,
	val regexp: String?,
	val autoGenerate: Boolean,
	val offline: Boolean,
	val config: LoyaltyConfig
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LoyaltyV2> = object : Parcelable.Creator<LoyaltyV2> {
			// valueOf throws if a parcelled type or status name is not a constant of the current
			// enum.
			override fun createFromParcel(parcel: Parcel): LoyaltyV2 = with(parcel) {
				LoyaltyV2(
					readLong(),
					readString(),
					readString()!!,
					LoyaltyV2Type.valueOf(readString()!!),
					LoyaltyV2Status.valueOf(readString()!!),
					if (readInt() == 0) null else readLong(),
					if (readInt() == 0) null else readLong(),
					readString(),
					readInt() != 0,
					readInt() != 0,
					LoyaltyConfig.CREATOR.createFromParcel(this)
				)
			}

			override fun newArray(size: Int): Array<LoyaltyV2?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(id)
		out.writeString(organizationId)
		out.writeString(name)
		out.writeString(type.name)
		out.writeString(status.name)
		// A null date writes only the 0 flag; otherwise 1 comes before the Long, matching the
		// readInt checks in createFromParcel.
		beginDate?.let { out.writeInt(1); out.writeLong(it) } ?: out.writeInt(0)
		endDate?.let { out.writeInt(1); out.writeLong(it) } ?: out.writeInt(0)
		out.writeString(regexp)
		out.writeInt(if (autoGenerate) 1 else 0)
		out.writeInt(if (offline) 1 else 0)
		config.writeToParcel(out, flags)
	}
}

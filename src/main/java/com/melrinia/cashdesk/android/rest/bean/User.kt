/*
 * Holds optional user profile fields and writes them to a Parcel by hand. A nullable Long field is
 * written as a 0/1 flag, followed by the value when one is present. Strings rely on Parcel's own
 * null handling. createFromParcel reads in exactly the order writeToParcel writes, so reordering
 * or adding a field in one needs the same change in the other.
 */
package com.melrinia.cashdesk.android.rest.bean

import android.os.Parcel
import android.os.Parcelable

data class User(
    val id: Long? = null,
    val login: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val patronymic: String? = null,
    val pictureId: Long? = null,
    val password: String? = null,
    val inn: String? = null,
    val email: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, id = 42 is written as Int 1 and then Long 42, while id = null is written as
        // Int 0 alone.
        if(id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(login)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(patronymic)
        if(pictureId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(pictureId)
        }
        out.writeString(password)
        out.writeString(inn)
        out.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}

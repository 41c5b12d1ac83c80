/*
 * Carries registration data between Android components as a Parcelable whose mutable fields are
 * all nullable. writeToParcel and CREATOR.createFromParcel must use the same order: two strings, a
 * presence flag followed by the nested User, another string, and then the DeviceInfo through
 * writeParcelable.
 */
package com.melrinia.cashdesk.android.rest.bean

import android.os.Parcel
import android.os.Parcelable
import com.melrinia.cashdesk.android.core.beans.DeviceInfo

class RegistrationInfo : Parcelable {

    var sessionId: String? = null
    var confirmationCode: String? = null
    var userInfo: User? = null
    var publicKey: String? = null
    var deviceInfo: DeviceInfo? = null

    constructor(sessionId: String?, confirmationCode: String?, userInfo: User?, publicKey: String?, deviceInfo: DeviceInfo?) {
        this.sessionId = sessionId
        this.confirmationCode = confirmationCode
        this.userInfo = userInfo
        this.publicKey = publicKey
        this.deviceInfo = deviceInfo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionId)
        out.writeString(confirmationCode)
        // A 0/1 presence flag comes before userInfo because User is written inline instead of
        // through writeParcelable. The reader checks this flag before it calls User.CREATOR.
        if (userInfo == null) out.writeInt(0)
        else {
            out.writeInt(1)
            userInfo!!.writeToParcel(out, flags)
        }
        out.writeString(publicKey)
        out.writeParcelable(deviceInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<RegistrationInfo> {
        override fun createFromParcel(parcel: Parcel): RegistrationInfo {
            return RegistrationInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else User.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readParcelable(RegistrationInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RegistrationInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    constructor()
}

/*
 * Holds the result of checking a mark code: a numeric code, a description, a list of per-code
 * records, request metadata, a local-module result, the raw code and a client-check flag. The
 * companion decides whether a single Code may be accepted. isMarkValid applies a fixed set of
 * conditions, while isMarkValidWithPermissionRegime lets a map of flags waive each condition. The
 * class also writes itself to an Android Parcel and reads itself back. Nullable fields go in with
 * an int presence flag (1 or 0), so the creator must read them in exactly the order writeToParcel
 * writes them.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

import android.os.Parcel
import android.os.Parcelable

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleCdnResult

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class MarkCodeProductResponse(
        var code: Int = 0,
        var description: String? = null,
        var codes: MutableList<Code>? = null,
        var reqId: String? = null,
        var reqTimestamp: Long? = null,
        var localModuleResult: CzLocalModuleCdnResult? = null,
        var rawCode: String? = null,
        var checkedByClient: Boolean = false,
        var errorTobaccoMessage: String? = null
) : Parcelable {

    companion object {

        /**
         * True when either flag is set. In isMarkValid, sold must also be false, so this in effect
         * requires realizable.
         */
        private fun isRealizable(markcode: Code): Boolean {
            return markcode.sold || markcode.realizable
        }

        /**
         * A null expireDate counts as not expired (true), and any parse failure counts as expired
         * (false).
         */
        fun checkExpiredDate(markCode: Code): Boolean {
            return try {
                if (markCode.expireDate != null) {
                    // The quoted 'Z' is literal text, not a zone pattern, so the UTC zone is set
                    // explicitly to read the timestamp as UTC.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    val rawDate = format.parse(markCode.expireDate)
                    // Moving the Date into a default-zone Calendar keeps the same instant, so the
                    // comparison below is zone independent.
                    val expDate = Calendar.getInstance(TimeZone.getDefault())
                    if (rawDate != null) {
                        expDate.time = rawDate
                    }
                    val expDateNewTZ = expDate.time
                    val currDate = Date()
                    // Returns true when the current time is at or before the expiry instant, so a
                    // code that expires exactly now still passes.
                    currDate.after(expDateNewTZ).not()
                } else {
                    true
                }
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Every condition must hold. For example, found, utilised, verified and not blocked, but
         * realizable false and sold false, gives false through isRealizable.
         */
        fun isMarkValid(markCode: Code?): Boolean {
            return markCode != null &&
                    markCode.found &&
                    markCode.utilised &&
                    markCode.verified &&
                    markCode.sold.not() &&
                    isRealizable(markCode) &&
                    checkExpiredDate(markCode) &&
                    markCode.isBlocked.not()
        }

        // Each failed check may be waived by the matching flag set to true in crptTypes
        fun isMarkValidWithPermissionRegime(markCode: Code?, crptTypes: Map<String, Boolean>): Boolean {
            // A key that is missing or mapped to false waives nothing. The found and expiry checks
            // use the keys "isFound" and "expireDate". Unlike isMarkValid, this method also
            // rejects grayZone codes unless that check is waived.
            return markCode != null &&
                    (markCode.realizable || crptTypes["realizable"] == true) &&
                    (markCode.utilised || crptTypes["utilised"] == true) &&
                    (markCode.sold.not() || crptTypes["sold"] == true) &&
                    (markCode.isBlocked.not() || crptTypes["isBlocked"] == true) &&
                    (markCode.grayZone.not() || crptTypes["grayZone"] == true) &&
                    (markCode.found || crptTypes["isFound"] == true) &&
                    (markCode.verified || crptTypes["verified"] == true) &&
                    (checkExpiredDate(markCode) || crptTypes["expireDate"] == true)
        }


        @JvmField
        val CREATOR: Parcelable.Creator<MarkCodeProductResponse> = object : Parcelable.Creator<MarkCodeProductResponse> {
            override fun createFromParcel(parcel: Parcel) : MarkCodeProductResponse{
                // Reads the values in the same order writeToParcel writes them. For codes, it
                // reads the presence flag, then the size, then that many Code records.
                return MarkCodeProductResponse(
                        parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { Code.CREATOR.createFromParcel(parcel) }.toMutableList(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else CzLocalModuleCdnResult.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MarkCodeProductResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(description)
        // Writes the presence flag and then the size, which the creator needs before it reads each
        // Code in turn.
        if(codes == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(codes!!.size)
            codes!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(reqId)
        if(reqTimestamp == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reqTimestamp!!)
        }
        if(localModuleResult == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            localModuleResult!!.writeToParcel(parcel, flags)
        }


        parcel.writeString(rawCode)

        // The Boolean is stored as an int, and the creator reads any non-zero value as true.
        parcel.writeInt(
                if (checkedByClient) {
                    1
                } else {
                    0
                }
        )
        parcel.writeString(errorTobaccoMessage)
    }
}

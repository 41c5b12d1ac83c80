/*
 * Holds the two JSON fields, paymentData and salesChannel, that Gson maps by their serialized
 * names. Fluent setters return the same instance for chaining, and equals, hashCode and toString
 * all use both fields.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Objects

class QrcEnrollmentParams (
    @SerializedName("paymentData") var paymentData: String? = null,
    @SerializedName("salesChannel") var salesChannel: String? = null
) {
    /**
     * Pushes every line after the first four spaces right, so a multi-line value stays under its
     * field in toString; a null gives the text null.
     */
    private fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    fun paymentData(paymentData: String?): QrcEnrollmentParams {
        this.paymentData = paymentData
        return this
    }

    fun salesChannel(salesChannel: String?): QrcEnrollmentParams {
        this.salesChannel = salesChannel
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null || javaClass != other.javaClass) {
            return false
        } else {
            val qrcEnrollmentParams = other as QrcEnrollmentParams

            return paymentData == qrcEnrollmentParams.paymentData &&
                    salesChannel == qrcEnrollmentParams.salesChannel
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(paymentData, salesChannel)
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("class QrcEnrollmentParams {\n")
        stringBuilder.append("    paymentData: ").append(toIndentedString(paymentData)).append("\n")
        stringBuilder.append("    salesChannel: ").append(toIndentedString(salesChannel)).append("\n")
        stringBuilder.append("}")
        return stringBuilder.toString()
    }
}

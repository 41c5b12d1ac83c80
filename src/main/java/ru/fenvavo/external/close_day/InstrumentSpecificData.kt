/*
 * Gson model of card instrument details: authorization code, rrn, cardholder name and masked PAN.
 * Each field is nullable and defaults to null.
 */
package ru.fenvavo.external.close_day

import com.google.gson.annotations.SerializedName

data class InstrumentSpecificData(

    @SerializedName("authorizationCode") var authorizationCode: String? = null,
    @SerializedName("rrn") var rrn: String? = null,
    @SerializedName("cardholderName") var cardholderName: String? = null,
    @SerializedName("maskedPan") var maskedPan: String? = null
) {
    /**
     * Prints every field, including the cardholder name and masked PAN, so any log of this object
     * contains them.
     */
    override fun toString(): String {
        return "InstrumentSpecificData(authorizationCode=$authorizationCode, rrn=$rrn, cardholderName=$cardholderName, maskedPan=$maskedPan)"
    }
}

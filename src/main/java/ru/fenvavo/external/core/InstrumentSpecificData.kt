/*
 * Holds optional card transaction details under JSON keys of the same names. Every field defaults
 * to null.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

data class InstrumentSpecificData(

    @SerializedName("authorizationCode")
    var authorizationCode: String? = null,

    @SerializedName("rrn")
    var rrn: String? = null,

    @SerializedName("cardholderName")
    var cardholderName: String? = null,

    @SerializedName("maskedPan")
    var maskedPan: String? = null

)

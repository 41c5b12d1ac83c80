/*
 * Holds one transaction entry for Gson; amount and the other values stay as text, keyed by
 * matching property names.
 */
package ru.fenvavo.external.close_day

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep defaults, so instrumentSpecificData starts non-null.
 */
data class Transaction(
    @SerializedName("type") var type: String? = null,
    @SerializedName("instrument") var instrument: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("terminalId") var terminalId: String? = null,
    @SerializedName("operationDay") var operationDay: String? = null,
    @SerializedName("transactionNumber") var transactionNumber: String? = null,
    @SerializedName("instrumentSpecificData") var instrumentSpecificData: InstrumentSpecificData? = InstrumentSpecificData()
)

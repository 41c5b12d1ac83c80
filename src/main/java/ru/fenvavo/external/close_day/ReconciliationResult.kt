/*
 * Gson model of one reconciliation outcome; it pairs a host result code and description with a
 * terminal external id, all nullable and null by default.
 */
package ru.fenvavo.external.close_day

import com.google.gson.annotations.SerializedName

data class ReconciliationResult(

    @SerializedName("hostResultCode") var hostResultCode: String? = null,
    @SerializedName("hostResultDescription") var hostResultDescription: String? = null,
    @SerializedName("terminalExternalId") var terminalExternalId: String? = null

) {
    /**
     * Each element of CloseDayResults.reconciliationResult prints this way.
     */
    override fun toString(): String {
        return "ReconciliationResult(hostResultCode=$hostResultCode, hostResultDescription=$hostResultDescription, terminalExternalId=$terminalExternalId)"
    }

}

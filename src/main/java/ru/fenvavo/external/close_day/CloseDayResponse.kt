/*
 * Gson model of the close-day response, made of the result, transactions and closeDayResults
 * sections.
 */
package ru.fenvavo.external.close_day

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and sections absent
 * from the JSON keep freshly built defaults.
 */
data class CloseDayResponse(

    @SerializedName("result") var result: Result? = Result(),
    @SerializedName("transactions") var transactions: Transactions? = Transactions(),
    @SerializedName("closeDayResults") var closeDayResults: CloseDayResults? = CloseDayResults()

) {
    override fun toString(): String {
        return "CloseDayResponse(result=$result, transactions=$transactions, closeDayResults=$closeDayResults)"
    }
}

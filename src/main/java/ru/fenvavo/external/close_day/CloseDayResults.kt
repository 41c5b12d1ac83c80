/*
 * Gson model wrapping the list of close-day reconciliation results. The list starts empty instead
 * of null, so iterating a default instance is harmless.
 */
package ru.fenvavo.external.close_day

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CloseDayResults(

    @SerializedName("reconciliationResult") var reconciliationResult: ArrayList<ReconciliationResult> = arrayListOf()

) {
    override fun toString(): String {
        return "CloseDayResults(reconciliationResult=$reconciliationResult)"
    }
}

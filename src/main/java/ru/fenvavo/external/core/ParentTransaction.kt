/*
 * Identifies a transaction by terminal, operation day and transaction number. All three are
 * nullable strings with matching JSON keys.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

data class ParentTransaction(

    @SerializedName("terminalId")
    var terminalId: String? = null,

    @SerializedName("operationDay")
    var operationDay: String? = null,

    @SerializedName("transactionNumber")
    var transactionNumber: String? = null

)

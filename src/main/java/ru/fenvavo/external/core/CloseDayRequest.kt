/*
 * Pairs Credentials with CloseDayOperationData as one Gson request body.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

/**
 * Both parts default to empty instances.
 */
data class CloseDayRequest (
    @SerializedName("credentials") var credentials : Credentials? = Credentials(),
    @SerializedName("operationData") var operationData : CloseDayOperationData? = CloseDayOperationData()
)

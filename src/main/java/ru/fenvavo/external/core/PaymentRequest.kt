/*
 * Pairs credentials with operation data in one request. Both parts default to empty objects.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

data class PaymentRequest(

    @SerializedName("credentials")
    var credentials: Credentials? = Credentials(),

    @SerializedName("operationData")
    var operationData: OperationData? = OperationData()

)

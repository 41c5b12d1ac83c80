/*
 * Has a parent transaction reference where OperationData has goods. Amount data and parent
 * transaction default to empty objects, and instrument defaults to null.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

data class OperationDataReturn(

    @SerializedName("instrument")
    var instrument: String? = null,

    @SerializedName("amountData")
    var amountData: AmountData? = AmountData(),

    @SerializedName("parentTransaction")
    var parentTransaction: ParentTransaction? = ParentTransaction()

)

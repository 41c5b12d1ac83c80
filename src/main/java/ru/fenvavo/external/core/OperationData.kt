/*
 * Describes a payment's instrument, amount and goods. Amount and goods default to empty objects
 * rather than null.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

data class OperationData(

    @SerializedName("instrument")
    var instrument: String? = null,

    @SerializedName("amountData")
    var amountData: AmountData? = AmountData(),

    @SerializedName("goods")
    var goods: Goods? = Goods()

)

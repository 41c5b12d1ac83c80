/*
 * One line of an order placed in QrCreateRequest.orderParamsType, with an Int count and an Int sum
 * for each position.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName

class QrOrderItem(
    @SerializedName("position_name")
    val positionName: String,
    @SerializedName("position_count")
    val positionCount: Int,
    @SerializedName("position_sum")
    val positionSum: Int,
    @SerializedName("position_description")
    val positionDescription: String
)

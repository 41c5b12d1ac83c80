/*
 * Nested object in SbpRefundResponse that holds the cancel operation id and the merchant name.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import com.google.gson.annotations.SerializedName

class SbpOperationParams (

    @field:SerializedName("sbp_cancel_operation_id")
    val sbpCancelOperationId: String,

    @field:SerializedName("sbp_merchant_name")
    val sbpMerchantName: String
)

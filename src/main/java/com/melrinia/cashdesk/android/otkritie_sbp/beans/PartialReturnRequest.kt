/*
 * Partial refund request body: a nested amount object plus a ReferenceId string, serialized with
 * capitalized keys.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName

class PartialReturnRequest
(
    @SerializedName("Amount") var amount: PartialReturnAmount,
    @SerializedName("ReferenceId") var referenceId: String
)

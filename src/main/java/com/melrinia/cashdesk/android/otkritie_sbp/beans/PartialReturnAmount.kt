/*
 * Gson body for a partial refund amount, serialized under the keys Amount and CurrencyCode.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName

class PartialReturnAmount
(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("CurrencyCode") val currencyCode: String
)

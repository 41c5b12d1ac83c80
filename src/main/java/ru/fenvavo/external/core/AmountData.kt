/*
 * Carries a currency code, amount and amountExponent for Gson, all as nullable strings.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

data class AmountData(
  @SerializedName("currencyCode") var currencyCode: String? = null,
  @SerializedName("amount") var amount: String? = null,
  @SerializedName("amountExponent") var amountExponent: String? = null
)

/*
 * Holds the authorizationToken that CloseDayRequest sends under credentials.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

data class Credentials (
    @SerializedName("authorizationToken") var authorizationToken : String? = null
)

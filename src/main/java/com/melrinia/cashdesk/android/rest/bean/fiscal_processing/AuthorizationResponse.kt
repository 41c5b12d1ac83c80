/*
 * Holds the token reply parsed by Gson; SerializedName maps snake_case JSON keys such as
 * access_token and expires_in onto the Kotlin properties.
 */
package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

import com.google.gson.annotations.SerializedName

class AuthorizationResponse(
        @SerializedName("access_token")
        var accessToken: String,
        @SerializedName("token_type")
        var tokenType: String,
        @SerializedName("refresh_token")
        var refreshToken: String,
        @SerializedName("expires_in")
        var expiresIn: Long,
        var scope: String,
        @SerializedName("connector_id")
        var connectorId: Long,
        var jti: String,
)

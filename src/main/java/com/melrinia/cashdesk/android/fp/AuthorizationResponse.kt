/*
 * Token response deserialized by Gson: annotated properties read the snake_case JSON keys named,
 * while scope and jti bind by their own names.
 */
package com.melrinia.cashdesk.android.fp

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

    var jti: String
)

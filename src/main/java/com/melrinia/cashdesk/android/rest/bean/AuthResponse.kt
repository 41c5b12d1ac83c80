/*
 * Holds a token response deserialized by Gson, mapping snake_case JSON keys such as access_token
 * and expires_in onto Kotlin properties; scope maps by name.
 */
package com.melrinia.cashdesk.android.rest.bean

import com.google.gson.annotations.SerializedName

class AuthResponse (
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("token_type")
    val tokenType: String,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("expires_in")
    val expiresIn: Long,

    val scope: String,

    @SerializedName("user_id")
    val userId: Long

)

/*
 * Holds the host, optional port, login, password and optional clientId for the HTTP client.
 */
package com.melrinia.cashdesk.android.meschera_V2.beans

data class MescheraV2ConnectionSettings (
    var host: String,
    var port: String?,
    var login: String,
    var password: String,
    var clientId: String?
)

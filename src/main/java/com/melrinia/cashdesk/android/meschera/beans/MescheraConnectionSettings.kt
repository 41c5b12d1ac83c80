/*
 * Holds mutable connection parameters; a null port or clientId is left out of requests.
 */
package com.melrinia.cashdesk.android.meschera.beans

data class MescheraConnectionSettings(
    var host: String,
    var port: String?,
    var login: String,
    var password: String,
    var clientId: String?
)

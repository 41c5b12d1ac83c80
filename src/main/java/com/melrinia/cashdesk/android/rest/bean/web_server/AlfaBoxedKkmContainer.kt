/*
 * Holds organization, login, token and connection settings, including Wi-Fi credentials, together
 * in mutable nullable fields that all default to null.
 */
package com.melrinia.cashdesk.android.rest.bean.web_server

import com.melrinia.cashdesk.android.core.beans.webserver.AppConnectionType
import com.melrinia.cashdesk.android.rest.bean.AuthResponse

data class AlfaBoxedKkmContainer(
    var organizationId: String? = null,
    var evneVexId: String? = null,
    var token: AuthResponse? = null,
    var login: String? = null,
    var appConnectionType: AppConnectionType? = null,
    var wifiSSID: String? = null,
    var wifiPassword: String? = null,
)

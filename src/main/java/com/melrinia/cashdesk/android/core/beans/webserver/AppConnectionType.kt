/*
 * The two kinds of connection the app distinguishes: modem or Wi‑Fi.
 */
package com.melrinia.cashdesk.android.core.beans.webserver

enum class AppConnectionType {
    MODEM, WIFI
}

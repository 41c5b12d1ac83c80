/*
 * Seven workplace application kinds as plain enum constants, carrying no data or behavior.
 */
package com.melrinia.cashdesk.android.core.enums

enum class WorkplaceApplicationType {
    DESKTOP,
    RETAIL,
    COURIER,
    TRANSPORT,
    COMMUNAL,
    HORECA,
    WEB_SERVER,
}

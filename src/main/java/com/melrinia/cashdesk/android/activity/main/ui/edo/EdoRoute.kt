/*
 * Tabs of the EDO screen, each with its title; ROUTE_ORDER lists them in declaration order.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo

enum class EdoRoute(val tabTitle: String) {
    DASHBOARD("Dashboard"),
    REMAINDER("Remainder"),
    SALES("Sales"),
    PURCHASE_ORDERS("Purchase orders");

    companion object {
        val ROUTE_ORDER = listOf(DASHBOARD, REMAINDER, SALES, PURCHASE_ORDERS)
    }
}

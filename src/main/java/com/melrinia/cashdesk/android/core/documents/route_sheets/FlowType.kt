/*
 * Three flow kinds with no fields or behavior beyond name and ordinal.
 */
package com.melrinia.cashdesk.android.core.documents.route_sheets

enum class FlowType {
    FOUND,
    FOUND_EXPIRED,
    LOAD
}

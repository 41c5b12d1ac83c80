/*
 * Route sheet priorities, each with its display text in description.
 */
package com.melrinia.cashdesk.android.core.documents.route_sheets

enum class RouteSheetPriority constructor(val description: String) {
    LOW("Низкий"),
    NORMAL("Средний"),
    HIGH("Высокий");
}

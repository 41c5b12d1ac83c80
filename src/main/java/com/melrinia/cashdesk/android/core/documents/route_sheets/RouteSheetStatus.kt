/*
 * Route sheet statuses. Sorting by compareCode gives NEW, IN_WORK, DISTRIBUTED, FINISHED, DELETED,
 * which differs from declaration order.
 */
package com.melrinia.cashdesk.android.core.documents.route_sheets

enum class RouteSheetStatus constructor(val description: String, val compareCode: Int) {
    NEW("Новый", 0),
    DISTRIBUTED("Распределён", 2),
    IN_WORK("В работе", 1),
    FINISHED("Завершён", 3),
    DELETED("Удалён", 4);
}

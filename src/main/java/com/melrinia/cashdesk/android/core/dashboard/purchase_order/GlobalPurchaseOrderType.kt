/*
 * Ties each order type to the statuses it may use: GLOBAL allows every status in declaration
 * order, while LOCAL allows only four.
 */
package com.melrinia.cashdesk.android.core.dashboard.purchase_order

enum class GlobalPurchaseOrderType(val availableStatuses: List<GlobalPurchaseOrderStatus>) {
    GLOBAL(GlobalPurchaseOrderStatus.values().toList()),
    LOCAL(listOf(
            GlobalPurchaseOrderStatus.DRAFT,
            GlobalPurchaseOrderStatus.SENT,
            GlobalPurchaseOrderStatus.CONFIRMED,
            GlobalPurchaseOrderStatus.COMPLETED
    ))
}

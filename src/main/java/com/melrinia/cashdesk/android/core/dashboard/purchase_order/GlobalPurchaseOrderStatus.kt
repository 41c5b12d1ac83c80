/*
 * Lists every status a purchase order can take; each order type allows only some of them.
 */
package com.melrinia.cashdesk.android.core.dashboard.purchase_order

enum class GlobalPurchaseOrderStatus {
    DRAFT,
    SENT,
    CONFIRMED,
    CONFIRMED_WITH_CHANGES,
    COMPLETED,
    PLAN,
    IN_WORK
}

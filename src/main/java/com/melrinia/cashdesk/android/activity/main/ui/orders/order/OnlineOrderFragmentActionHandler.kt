/*
 * Reloads the order as reload() does, then hands the action to checkPaymentAndProceed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import com.melrinia.cashdesk.android.core.beans.OrderAction

suspend fun OnlineOrderFragment.handleActiontion(it: OrderAction) {
    orderViewModel.loadOrder(false)
    checkPaymentAndProceed(orderAction = it)
}

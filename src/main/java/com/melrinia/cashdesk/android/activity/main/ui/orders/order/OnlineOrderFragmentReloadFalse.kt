/*
 * Reloads the order with the false flag, while reloadClearingCache passes true.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

suspend fun OnlineOrderFragment.reload(){
    orderViewModel.loadOrder(false)
}

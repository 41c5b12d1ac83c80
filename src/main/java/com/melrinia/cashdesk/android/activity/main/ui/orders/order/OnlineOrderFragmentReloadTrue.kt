/*
 * Reloads the order with the true flag, while reload passes false.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

suspend fun OnlineOrderFragment.reloadClearingCache(){
    orderViewModel.loadOrder(true)
}

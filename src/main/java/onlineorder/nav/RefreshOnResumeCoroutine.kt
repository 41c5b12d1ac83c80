package onlineorder.nav

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel

/**
 * Reloads the order when the screen resumes, passing false to loadOrder.
 */
suspend fun OnlineOrderViewModel.refreshOnResumeCoroutine() {
    loadOrder(false)
}

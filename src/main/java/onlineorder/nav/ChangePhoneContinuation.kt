package onlineorder.nav

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel

class ChangePhoneContinuation(val viewModel: OnlineOrderViewModel, val phone: String) {
    suspend operator fun invoke() {
        // The view state is updated and notified before the repository write, so the screen shows
        // the new phone even while the save is pending.
        viewModel.viewState.subtitle = phone
        viewModel.viewState.notifyPropertyChanged(353)

        val order = viewModel.onlineOrdersRepository.loadOrderById(viewModel.orderId)
        // Throws if the loaded order has no client.
        order.client!!.changedPhone = phone
        viewModel.onlineOrdersRepository.saveOrder(order, order.edited())
        // The edited client goes to the backend with the order, whose card then reads it back.
        runCatching { viewModel.onlineOrdersRepository.updateOrder(viewModel.orderId, order) }
    }
}

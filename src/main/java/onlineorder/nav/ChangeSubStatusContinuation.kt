/*
 * Changes an online order's sub-status on the backend and then refreshes the menu. Without a
 * network connection it posts an offline error and stops. Otherwise it sends the order's current
 * status type and the new sub-status, routing failures to errorMessage. Only a successful change
 * updates the menu items.
 */
package onlineorder.nav

import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel

class ChangeSubStatusContinuation(
        private val viewModel: OnlineOrderViewModel,
        private val subStatusId: Long
) {
    suspend operator fun invoke() {
        if (!AppSettings.isNetworkAvailable(viewModel.context)) {
            viewModel.errorMessage.postValue(Event(viewModel.context.getString(R.string.error_changing_order_status_offline)))
            return
        }

        val changed = viewModel.onlineOrdersRepository.changeStatus(
                viewModel.orderId,
                viewModel.orderLiveData.value!!.onlineOrder.currentStatusType,
                subStatusId
        ) { ProviderHelper.postMessage(it, viewModel.errorMessage) }

        if (changed) {
            val menuItems = viewModel.menuItemsLiveData.value!!.content
            for (menuItem in menuItems) {
                if (menuItem.deviceId != null) {
                    // Items with a device id are marked selected unless they match the new
                    // sub-status. Items without one keep their state.
                    menuItem.selected = menuItem.deviceId != subStatusId
                }
            }

            viewModel.menuItemsLiveData.postValue(Event(menuItems))
        }
    }
}

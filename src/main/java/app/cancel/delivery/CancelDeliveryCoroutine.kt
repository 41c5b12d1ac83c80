/*
 * Cancels a delivery order using the view model's repositories and bindable state. Offline, the
 * stored order is marked OFFLINE_REFUSE with the state's title as status info. Online, the server
 * is asked to set ACCEPTED, and only on success is the order row deleted and its receipts
 * cancelled. Success posts true on resultLiveData, and both success and a server failure clear the
 * loading flag.
 */
package app.cancel.delivery

import app.base.Event
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType

// notifyPropertyChanged takes the generated data-binding property ids
suspend fun CancelDeliveryViewModel.cancelDeliveryOrder() {
    // A RETURN delivery is deleted locally up front only on the offline path; online, the
    // deletion waits until the server accepted the change.
    val container = onlineOrdersRepository.loadOrderById(orderId)
    if (container.onlineOrder.deliveryType == DeliveryType.RETURN && !AppSettings.isNetworkAvailable(context)) {
        cancelRepository.deleteById(orderId)
    }

    if (!AppSettings.isNetworkAvailable(context)) {

        container.offlineStatus = OfflineStatus.OFFLINE_REFUSE
        container.statusInfo = state.title
        onlineOrdersRepository.saveOrder(container, container.edited())
    } else {

        val result = onlineOrdersRepository.changeStatus(
            orderId = orderId,
            status = OnlineOrderStatusType.ACCEPTED,
            subStatusId = null,
            statusInfo = state.title,
            onError = {
                state.message =
                    context.getString(R.string.error_online_order_cancel_delivery)
                state.notifyPropertyChanged(619)
                state.isEnabled = true
                state.notifyPropertyChanged(205)
            }
        )
        // On failure, onError has already set the message and re-enabled the control, so only
        // loading is cleared here and no result event is posted.
        if (!result) {
            state.isLoading = false
            state.notifyPropertyChanged(398)
            return
        }

        cancelRepository.deleteById(orderId)
        receiptsRepository.cancelReceiptsForOrder(orderId)
    }
    resultLiveData.postValue(Event(true))

    state.isLoading = false
    state.notifyPropertyChanged(398)
}

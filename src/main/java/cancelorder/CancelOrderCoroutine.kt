package cancelorder

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import app.base.Event
import app.util.AppSettings

// data binding ids: 619 is reason, 205 is canCancel, 398 is busy
suspend fun CancelOnlineOrderViewModel.cancelOrder() {
    val orderContainer = onlineOrdersRepository.loadOrderById(orderId)

    // Offline, the cancellation is only queued locally with the comment, and the order is reported
    // as cancelled straight away.
    if (!AppSettings.isNetworkAvailable(context)) {
        // A return order is removed from the local returns store here before its queued
        // cancellation is stored; online, a taken cancellation stores the order as the backend
        // has it.
        if (orderContainer.onlineOrder.deliveryType == DeliveryType.RETURN) {
            returnsRepository.deleteById(orderId)
        }
        orderContainer.offlineStatus = OfflineStatus.OFFLINE_CANCELLATION
        orderContainer.statusInfo = cancelState.comment
        val detailContainer = orderContainer.edited()
        onlineOrdersRepository.saveOrder(orderContainer, detailContainer)
    } else {
        val result = onlineOrdersRepository.changeStatus(
            orderId,
            OnlineOrderStatusType.REFUSED,
            null,
            cancelState.comment,
        ) {
            with(cancelState) {
                reason = context.getString(R.string.error_online_order_give)
                notifyPropertyChanged(619)
                canCancel = true
                notifyPropertyChanged(205)
            }
        }
        // On failure, only the busy flag is cleared. The receipts are kept and no result is
        // posted.
        if (!result) {
            with(cancelState) {
                isBusy = false
                notifyPropertyChanged(398)
            }
            return
        }
        receiptsRepository.cancelReceiptsForOrder(orderId)
    }

    // postValue is used so the result can be delivered from a background coroutine.
    cancelResult.postValue(Event(true))
    with(cancelState) {
        isBusy = false
        notifyPropertyChanged(398)
    }
}

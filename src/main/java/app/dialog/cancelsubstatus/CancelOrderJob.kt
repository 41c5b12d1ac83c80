/*
 * Cancels the dialog's order with the sub status whose name matches `cancelObservable.comment`.
 * With no network, it flags the stored order for offline cancellation and saves it as a new
 * version. With a network, it asks the repository to set status REFUSED and passes a block that
 * posts the cancel-error message and refreshes the bound fields. A failed request only clears
 * loading and leaves the dialog open. Otherwise the order's receipts are cancelled, a close event
 * is posted and loading is cleared.
 */
package app.dialog.cancelsubstatus

import androidx.lifecycle.viewModelScope
import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import kotlinx.coroutines.launch

fun CancelOrderSubStatusViewModel.cancelOrder() {
    viewModelScope.launch {

        // The item click handler copies the chosen sub status name into `comment`, so this is null
        // until a choice is made, and the `!!` uses below then throw.
        val requestClicked = allSubStatuses.firstOrNull {
            it.name == cancelObservable.comment
        }
        if (!AppSettings.isNetworkAvailable(context)) {
            // no connection: store the cancellation locally to be sent later
            val container = onlineOrdersRepository.loadOrderById(orderId) as OnlineOrderContainer
            container.offlineStatus = OfflineStatus.OFFLINE_CANCELLATION
            container.statusInfo = cancelObservable.reason
            container.offlineSubStatusId = requestClicked!!.id
            // `edited()` returns the version number that `saveOrder` stores the container under.
            val newVersion = container.edited()
            onlineOrdersRepository.saveOrder(container, newVersion)
        } else {
            val success = onlineOrdersRepository.changeStatus(
                orderId = orderId,
                status = OnlineOrderStatusType.REFUSED,
                subStatusId = requestClicked!!.id,
                statusInfo = cancelObservable.reason
            ) {
                val message = context.getString(R.string.error_online_order_cancel).format(orderId)
                ProviderHelper.postMessage(message, errorMessage)
                cancelObservable.notifyPropertyChanged(BR.statusInfo)
                cancelObservable.notifyPropertyChanged(BR.subStatusId)
            }
            // Returning here skips the close event, so the dialog stays open for another attempt.
            if (!success) {
                cancelObservable.loading = false
                cancelObservable.notifyPropertyChanged(BR.loading)
                return@launch
            } else {
                receiptsRepository.cancelReceiptsForOrder(orderId)
            }
        }
        // Reached after the offline save or after a successful online change.
        closeEventLiveData.postValue(Event(true))
        cancelObservable.loading = false
        cancelObservable.notifyPropertyChanged(BR.loading)
    }
}

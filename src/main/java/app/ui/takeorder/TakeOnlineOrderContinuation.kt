/*
 * Asks the repository to set the order status to DISTRIBUTED. The trailing lambda given to
 * changeStatus sets the error_online_order_take comment and isConfirmed on the state. A true
 * result posts a result event.
 */
package app.ui.takeorder

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType

suspend fun TakeOnlineOrderViewModel.take() {
        val result = onlineOrdersRepository.changeStatus(
            orderId,
            OnlineOrderStatusType.DISTRIBUTED
        ) {
            state.comment = context.getString(R.string.error_online_order_take)
            state.notifyPropertyChanged(619)
            state.isConfirmed = true;
            state.notifyPropertyChanged(205)
        }
        if (result) {
            resultEvent.postValue(Event(true))
        }
        // Runs after changeStatus returns, whatever the result.
        state.isOnline = false
        state.notifyPropertyChanged(398)
}

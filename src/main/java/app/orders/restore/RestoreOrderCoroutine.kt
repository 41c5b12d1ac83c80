/*
 * Extension on RestoreRefusedOrderViewModel that asks the repository to move the refused order
 * back to DISTRIBUTED with the stored reason, then updates the bound view state.
 */
package app.orders.restore

import app.base.Event
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType

internal suspend fun RestoreRefusedOrderViewModel.restoreOrder() {
    val result = onlineOrdersRepository.changeStatus(
        orderId, OnlineOrderStatusType.DISTRIBUTED, null, refusedOrderState.reason
    ) {
        refusedOrderState.comment = context.getString(R.string.error_restore_refused_order)
        refusedOrderState.notifyPropertyChanged(BR.comment)
        refusedOrderState.confirmEnabled = true
        refusedOrderState.notifyPropertyChanged(BR.confirmEnabled)
    }
    // Only a true result posts the restore event; the progress indicator is hidden whatever the
    // result.
    if (result) restoreResult.postValue(Event(true))
    refusedOrderState.progressVisible = false
    refusedOrderState.notifyPropertyChanged(BR.progressVisible)
}

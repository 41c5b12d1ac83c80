/*
 * Locks the online order for the current organization. On failure it shows the error text and
 * re-enables the form; on success it posts a true event.
 */
package app.jalreRa

import app.base.Event
import com.melrinia.cashdesk.android.activity.R

suspend fun JalreRaOnlineOrderViewModel.take() {
  val result =
      runCatching { onlineOrdersRepository.lock(userContext.requiredOrgId()) }.onFailure { error ->
        orderState.comment = context.getString(R.string.error_online_order_take_to_work, error.message)
        orderState.notifyPropertyChanged(619)
        orderState.enabled = true
        orderState.notifyPropertyChanged(205)
      }.isSuccess
  if (result) {
    jalreRaResult.postValue(Event(true))
  }
  // Runs after both success and failure, so the checked flag is always cleared.
  orderState.checked = false
  orderState.notifyPropertyChanged(398)
}

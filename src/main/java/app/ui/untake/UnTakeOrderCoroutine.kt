package app.ui.untake

import app.base.Event
import com.melrinia.cashdesk.android.activity.R

suspend fun UnTakeOnlineOrderViewModel.untake() {
    // The failure block runs only when unlocking fails, with the error text; a true result posts success, and
    // progress is cleared either way.
    if(runCatching { ordersRepository.unlock(userContext.requiredOrgId()) }.onFailure {
            orderState.comment = context.getString(R.string.error_online_order_untake, it.message)
            orderState.notifyPropertyChanged(619)
            orderState.canUntake = true
            orderState.notifyPropertyChanged(205)
        }.isSuccess) {
        resultLiveData.postValue(Event(true))
    }
    orderState.isSubmitting = false
    orderState.notifyPropertyChanged(398)
}

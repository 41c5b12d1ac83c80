package app.ui.untake

import app.base.Event
import com.melrinia.cashdesk.android.activity.R

suspend fun UnTakeOnlineOrderViewModel.untake() {
    // The lambda runs only on failure, getting the error text; a true result posts success, and
    // progress is cleared either way.
    if(ordersRepository.refreshOnlineOrder(userContext.requiredOrgId()) {
            orderState.comment = context.getString(R.string.error_online_order_untake, it)
            orderState.notifyPropertyChanged(619)
            orderState.canUntake = true
            orderState.notifyPropertyChanged(205)
        }) {
        resultLiveData.postValue(Event(true))
    }
    orderState.inProgress = false
    orderState.notifyPropertyChanged(398)
}

/*
 * Holds what restoreOrder needs: the order id from saved state, the bindable view state, and the
 * LiveData its success event is posted to.
 */
package app.orders.restore

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository

class RestoreRefusedOrderViewModel(val context: Context, state: SavedStateHandle,
                                   val onlineOrdersRepository: OnlineOrdersRepository)
    : BaseViewModel() {

    /**
     * Read as Number so either an Int or a Long argument works; a missing key throws.
     */
    val orderId = state.get<Number>("orderId")!!.toLong()

    val refusedOrderState = RestoreRefusedOrderViewState()

    val restoreResult = MutableLiveData<Event<Boolean>>()

    val restoreResultData: MutableLiveData<Event<Boolean>> = restoreResult

}

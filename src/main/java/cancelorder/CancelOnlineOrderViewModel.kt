/*
 * Holds the state for cancelling one online order: the order id, the bindable cancelState, and a
 * one-shot cancelResult event that is exposed read-only as result. The cancelOrder extension works
 * on these fields and the repositories.
 */
package cancelorder

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event
import app.db.dao.OnlineOrderDao
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository

class CancelOnlineOrderViewModel(
    val context: Context,
    state: SavedStateHandle,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val returnsRepository: OnlineOrderDao,
    val receiptsRepository: ReceiptsRepository,
) : ViewModel() {

    /**
     * Reading the id as Number accepts either an Int or a Long argument. A missing key throws from
     * !!.
     */
    val orderId: Long = state.get<Number>("orderId")!!.toLong()

    val cancelState = CancelOrderState()

    val cancelResult: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val result: LiveData<Event<Boolean>> = cancelResult
}

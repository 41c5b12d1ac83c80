/*
 * Holds what the cancel-delivery coroutine reads: the order id, the order and receipt
 * repositories, a bindable state and the LiveData carrying its result.
 */
package app.cancel.delivery

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event
import app.db.dao.OnlineOrderDao
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository

class CancelDeliveryViewModel(
    val context: Context,
    state: SavedStateHandle,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val cancelRepository: OnlineOrderDao,
    val receiptsRepository: ReceiptsRepository
) : ViewModel() {

    /**
     * The argument is read as any Number and widened to Long, and a missing orderId throws at
     * construction.
     */
    val orderId: Long = state.get<Number>("orderId")!!.toLong()
    val state = CancelDeliveryState()

    val resultLiveData = MutableLiveData<Event<Boolean>>()
    val result: MutableLiveData<Event<Boolean>> = resultLiveData
}

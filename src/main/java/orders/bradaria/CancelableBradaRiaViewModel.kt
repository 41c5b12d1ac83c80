/*
 * Holds view state for cancelling an online order: id, external id and status come from
 * SavedStateHandle arguments, and two LiveData channels carry close and message events.
 */
package orders.bradaria

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository

class CancelableBradaRiaViewModel(
    val onlineOrdersRepository: OnlineOrdersRepository,
    state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * The !! makes construction throw if the argument is absent.
     */
    val orderId = state.get<Long>("id")!!
    val externalId = state.get<String>("externalId")!!
    val status = state.get<String>("status")!!

    val closeEvent3 = MutableLiveData<Event<Any>>()
    val messageEvent = MutableLiveData<Event<String>>()
}

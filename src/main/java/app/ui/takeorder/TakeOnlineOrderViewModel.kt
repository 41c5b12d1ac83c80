/*
 * Holds the order id from the saved state, the observable TakeOnlineOrderState and the result
 * event that take() posts to. resultLiveData is the same object as resultEvent.
 */
package app.ui.takeorder

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository

class TakeOnlineOrderViewModel(val context: Context, state: SavedStateHandle, val onlineOrdersRepository: OnlineOrdersRepository) :
    ViewModel() {
    /**
     * The value is read as Number and then converted, so an Int or a Long stored under "id" both
     * work; a missing id throws.
     */
    val orderId: Long = state.get<Number>("id")!!.toLong()
    internal val state: TakeOnlineOrderState =
        TakeOnlineOrderState()

    internal val resultEvent = MutableLiveData<Event<Boolean>>()
    val resultLiveData = resultEvent
}

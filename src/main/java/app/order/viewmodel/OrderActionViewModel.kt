/*
 * Holds three LiveData streams of Event wrappers and, on creation, reads an OrderAction from saved
 * state.
 */
package app.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.core.beans.OrderAction

internal class OrderActionViewModel(state: SavedStateHandle) : BaseViewModel() {

    val resultLiveData = MutableLiveData<Event<Any>>()
    /**
     * Unlike the other two streams, its event payload may be null.
     */
    val statusLiveData = MutableLiveData<Event<Any?>>()
    val messageLiveData = MutableLiveData<Event<Any>>()

    init {
        val orderAction = state.get<OrderAction>("orderAction")
    }
}

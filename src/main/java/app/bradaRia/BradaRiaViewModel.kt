/*
 * Reads the order id, external id and status from the navigation arguments, and holds resultData,
 * which ok() fills. A missing argument throws during construction.
 */
package app.bradaRia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository

class BradaRiaViewModel(
    internal val repository: OnlineOrdersRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Reading the id as Number accepts either an Int or a Long argument.
     */
    val orderId = state.get<Number>("id")!!.toLong()

    val externalId = state.get<String>("externalId")!!
    val status = state.get<String>("status")!!

    val resultData = MutableLiveData<Event<String>>()
}

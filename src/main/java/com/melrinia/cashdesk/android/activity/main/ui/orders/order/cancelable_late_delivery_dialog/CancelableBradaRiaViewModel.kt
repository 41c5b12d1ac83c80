/*
 * Holds an order's id, externalId and status read from saved state, throwing if any is missing,
 * along with the repository and two LiveData channels: Event-wrapped results of any type and error
 * strings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository

class CancelableBradaRiaViewModel(
  val onlineOrdersRepository: OnlineOrdersRepository,
  state: SavedStateHandle,
) : BaseViewModel() {

  val id = state.get<Number>("id")!!.toLong()
  val externalId = state.get<String>("externalId")!!
  val status = state.get<String>("status")!!

  val results = MutableLiveData<Event<Any>>()
  val errors = MutableLiveData<Event<String>>()
}

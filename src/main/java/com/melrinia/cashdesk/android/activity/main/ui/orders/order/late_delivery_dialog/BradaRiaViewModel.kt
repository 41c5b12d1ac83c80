/*
 * Reads an order's id, externalId and status from saved state, throwing if any is missing, and
 * keeps the repository plus a LiveData of Event-wrapped String results.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository

class BradaRiaViewModel(
  val onlineOrdersRepository: OnlineOrdersRepository,
  state: SavedStateHandle,
) : BaseViewModel() {

  val id = state.get<Number>("id")!!.toLong()
  val externalId = state.get<String>("externalId")!!
  val status = state.get<String>("status")!!

  val results = MutableLiveData<Event<String>>()
}

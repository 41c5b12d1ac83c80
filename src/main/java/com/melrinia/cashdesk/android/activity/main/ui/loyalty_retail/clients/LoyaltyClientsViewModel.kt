/*
 * Keeps the loyalty client list for a screen, along with a filter, an optional load job and a
 * one-shot result event whose payload may be null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.LoyaltyRepository
import kotlinx.coroutines.Job
import clients.ClientFilter
import clients.LoyaltyClient

class LoyaltyClientsViewModel(
  val context: Context, val userContext: UserContext, val loyaltyRepository: LoyaltyRepository
  ) : BaseViewModel() {

  val clients = MutableLiveData<List<LoyaltyClient>>(emptyList())
  /**
   * Same object as clients, which starts as an empty list rather than null.
   */
  val clientsView : MutableLiveData<List<LoyaltyClient>> = clients
  var loadJob : Job? = null

  val clientFilter : ClientFilter = ClientFilter()
  val resultEvent = MutableLiveData<Event<Any?>>()
}

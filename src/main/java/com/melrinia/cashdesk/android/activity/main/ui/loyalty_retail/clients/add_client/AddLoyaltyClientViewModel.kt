/*
 * Holds the form, the new client and the events of an add-client screen, and starts
 * ClientSaveCoroutine with this view model when it is created.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import app.repository.LoyaltyRepository
import kotlinx.coroutines.launch
import addclient.ClientForm
import addclient.ClientSaveCoroutine

class AddLoyaltyClientViewModel(
  val context: Context, val userContext: UserContext, val loyaltyRepository: LoyaltyRepository, state: SavedStateHandle) : BaseViewModel() {

  val clientForm = ClientForm()

  var loyaltyCards : List<LoyaltyV2>? = null

  val resultEvent = MutableLiveData<Event<Any>>()
  val saveEvent = MutableLiveData<Event<Boolean>>()
  val newClient : Client = Client()

  /**
   * Runs after the property initializers above, so clientForm, newClient and both events already
   * exist when the coroutine receives this. At that point loyaltyCards is still null.
   */
  init {
    viewModelScope.launch { ClientSaveCoroutine(this@AddLoyaltyClientViewModel) }
  }

}

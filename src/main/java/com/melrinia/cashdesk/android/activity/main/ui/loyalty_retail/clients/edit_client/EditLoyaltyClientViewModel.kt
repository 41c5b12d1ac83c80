/*
 * Holds the client being edited, its card items, card lists and a map of changes, and starts
 * EditClientCoroutine with this view model when it is created.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import app.repository.LoyaltyRepository
import kotlinx.coroutines.launch
import editclient.ClientEditor
import editclient.EditClientCoroutine
import cards.CardItem

class EditLoyaltyClientViewModel(
  val context: Context, val userContext: UserContext, val loyaltyRepository: LoyaltyRepository, state : SavedStateHandle) : BaseViewModel() {

  /**
   * The client must be passed under the key "client"; without it the !! throws while the view
   * model is being built.
   */
  val client : Client = state.get<Client>("client")!!
  val clientEditor : ClientEditor = ClientEditor()

  val cardItems = MutableLiveData<List<CardItem>>(emptyList())
  /**
   * Same object as cardItems, which starts as an empty list.
   */
  val cardItemsView : MutableLiveData<List<CardItem>> = cardItems

  var loyaltyCards : List<LoyaltyV2>? = null
  var cardContainers: List<LoyaltyCardContainer>? = null

  val saveEvent = MutableLiveData<Event<Boolean>>()
  val changes = HashMap<String, Any?>()

  /**
   * Runs after every property above is set, so client has been read and changes is an empty map
   * when EditClientCoroutine receives this.
   */
  init {
    viewModelScope.launch { EditClientCoroutine(this@EditLoyaltyClientViewModel) }
  }

}

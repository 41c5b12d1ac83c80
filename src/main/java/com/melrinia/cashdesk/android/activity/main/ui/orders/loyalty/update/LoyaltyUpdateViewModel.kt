/*
 * Reads the order id, loyalty cards and online-order flag from saved state. As soon as it is
 * constructed, it launches LoadLoyaltyCoroutine with itself inside viewModelScope, so the
 * coroutine is cancelled when the view model is cleared. appliedLoyalty carries Event-wrapped
 * AppliedLoyalty values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import app.repository.LoyaltyRepository
import app.repository.NomenclatureRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import q4.LoadLoyaltyCoroutine

class LoyaltyUpdateViewModel(
  state: SavedStateHandle,
  val userContext: UserContext,
  val loyaltyRepository: LoyaltyRepository,
  val cardRepository: NomenclatureRepository,
  val onlineOrdersRepository: OnlineOrdersRepository,
  val receiptsRepository: ReceiptsRepository,
) : BaseViewModel() {

  val appliedLoyalty = MutableLiveData<Event<AppliedLoyalty>>()

  val id = state.get<Number>("id")!!.toLong()
  val cards = state.get<Array<String>>("cards")?.toCollection(ArrayList()) ?: arrayListOf()
  val isOnlineOrder: Boolean = state.get<Boolean>("isOnlineOrder")!!

  /**
   * This runs after the property initializers above it, so id, cards and isOnlineOrder are already
   * set when the coroutine receives this view model.
   */
  init {
    viewModelScope.launch { LoadLoyaltyCoroutine.execute(this@LoyaltyUpdateViewModel) }
  }
}

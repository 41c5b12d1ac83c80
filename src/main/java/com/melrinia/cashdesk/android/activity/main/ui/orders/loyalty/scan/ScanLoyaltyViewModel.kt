/*
 * Holds the inputs and output of a loyalty card scan: the order id, online-order flag and card
 * list read from saved state, the repositories and user context, and appliedLoyalty, which carries
 * Event-wrapped AppliedLoyalty values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import app.repository.LoyaltyRepository
import app.repository.NomenclatureRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import p4.Disposables

class ScanLoyaltyViewModel(
  state: SavedStateHandle,
  val userContext: UserContext,
  val loyaltyRepository: LoyaltyRepository,
  val cardRepository: NomenclatureRepository,
  val onlineOrdersRepository: OnlineOrdersRepository,
  val receiptsRepository: ReceiptsRepository,
) : BaseViewModel() {

  val disposables = Disposables()
  val appliedLoyalty = MutableLiveData<Event<AppliedLoyalty>>()

  /**
   * A missing id or isOnlineOrder throws on construction, and reading it as Number accepts either
   * Int or Long.
   */
  val id = state.get<Number>("id")!!.toLong()
  val isOnlineOrder: Boolean = state.get<Boolean>("isOnlineOrder")!!
  /**
   * If no cards are stored, this is an empty mutable list.
   */
  val cards = state.get<Array<String>>("cards")?.toCollection(ArrayList()) ?: arrayListOf()
}

/*
 * Keeps the state for handing over one online order. The order id comes from saved state, and each
 * view model creates its own OrderLoader. Outcomes are published as one-time Boolean events
 * through booleanResults, with a separate private LiveData for events that carry any object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give

import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository
import g4.OrderLoader

class GiveOnlineOrderViewModel(
    context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    onlineOrdersRepository: OnlineOrdersRepository,
    tradeObjectRepository: EvneVexRepository,
    organizationRepository: OrganizationRepository,
    receiptsRepository: ReceiptsRepository
) : ViewModel() {

    /**
     * Throws on creation if "orderId" is not in the saved state.
     */
    private val orderId = state.get<Long>("orderId")!!

    val orderLoader = OrderLoader()

    private val booleanResult = MutableLiveData<Event<Boolean>>()

    val booleanResults: MutableLiveData<Event<Boolean>>
        get() = booleanResult

    private val objectResult = MutableLiveData<Event<Any>>()
}

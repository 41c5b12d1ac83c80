/*
 * Holds the state of an order screen. On creation it reads the order id from the saved state. It
 * also exposes live data for the order result and the receipt result. Of the constructor
 * arguments, only the saved state is read.
 */
package app.order.viewmodel2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository
import com.melrinia.cashdesk.android.context.UserContext

class OrderViewModel(
    context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    onlineOrdersRepository: OnlineOrdersRepository,
    tradeObjectRepository: EvneVexRepository,
    organizationRepository: OrganizationRepository,
    receiptsRepository: ReceiptsRepository
) : ViewModel() {

    /**
     * The "orderId" entry may be any Number and is converted to Long; the "!!" throws if the entry
     * is missing.
     */
    private val orderId = state.get<Number>("orderId")!!.toLong()
    val orderCache = ObservableText()

    val orderResult = MutableLiveData<Event<Boolean>>()
    /**
     * This is the same instance as orderResult, not a read-only view of it.
     */
    val orderResultLive = orderResult

    val receiptResult = MutableLiveData<Event<Any?>>()
}

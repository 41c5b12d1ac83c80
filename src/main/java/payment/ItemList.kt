/*
 * A view model that reads an order id from saved state and loads that order on the IO dispatcher
 * as soon as it is constructed. The loaded order is posted to orderLiveData, and failures reach
 * messages through the error callback. A loading flag brackets the whole load.
 */
package payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper
import app.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class ItemList(
    private val onlineOrdersRepository: OnlineOrdersRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Throws NullPointerException at construction if the saved state has no "id" entry.
     */
    private val orderId: Long = state.get<Number>("id")!!.toLong()

    val orderLiveData = MutableLiveData<OnlineOrderContainer>()
    val paymentIdsLiveData = MutableLiveData<Event<Long>>()
    /**
     * Read-only views over the mutable event streams for observers.
     */
    val paymentIdsData = paymentIdsLiveData as LiveData<Event<Long>>
    private val paymentItemsLiveData = MutableLiveData<List<ItemViewModel>>(emptyList())

    val messagesLiveData = MutableLiveData<Event<Any>>()
    val messagesData = messagesLiveData as LiveData<Event<Any>>

    init {
        loading.set(true)
        // Clearing loading in finally resets it even when the load throws or the coroutine is
        // cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The error callback's value is posted together with errorMessage; a null order
                // leaves orderLiveData unchanged, and postValue is used because this runs off the
                // main thread.
                onlineOrdersRepository.loadOrderReporting(orderId) {
                    ProviderHelper.postMessage(it, errorMessage)
                }
                    ?.let { order -> orderLiveData.postValue(order) }
            } finally {
                loading.set(false)
            }
        }
    }

}

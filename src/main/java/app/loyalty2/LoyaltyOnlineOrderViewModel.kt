/*
 * Loads the online order named by the saved-state "id" in the view model scope, expands its weight
 * items and publishes its applied loyalty as LiveData. The jobs in this package read and change
 * container and the repositories held here. applyPosition copies a loyalty position's pricing onto
 * an order item, with a 0.01 floor when containsAlcohol is true.
 */
package app.loyalty2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.LoyaltyRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.Position
import kotlinx.coroutines.launch
import java.math.BigDecimal

class LoyaltyOnlineOrderViewModel(
        val userContext: UserContext,
        val onlineOrdersRepository: OnlineOrdersRepository,
        val receiptsRepository: ReceiptsRepository,
        val loyaltyRepository: LoyaltyRepository,
        state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Set only by the init coroutine; reading it before that load finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var container: OnlineOrderContainer
    val appliedLoyalty = MutableLiveData<AppliedLoyalty>()
    var discountApplied: Boolean = false
    val statusEvents = MutableLiveData<Event<Any>>()
    val applyResult = MutableLiveData<Event<Any>>()

    init {
        viewModelScope.launch {
            // The "id" entry must exist or !! throws; reading it as Number accepts a stored Int or
            // Long.
            val id = state.get<Number>("id")!!.toLong()
            container = onlineOrdersRepository.loadOrderById(id)
            container.onlineOrderItems = container.expandOnlyWeightItems().toMutableList()
            appliedLoyalty.postValue(container.appliedLoyalty)
        }
    }

    fun applyPosition(item: OnlineOrderItem, position: Position, containsAlcohol: Boolean) {
        item.discount = position.discount
        item.price = position.price
        item.discountedPrice = position.price
        item.quantity = position.quantity
        item.barcode = position.barcode

        // compareTo is used because BigDecimal equals depends on scale, so 0.00 would not equal
        // ZERO.
        if (position.price.compareTo(BigDecimal.ZERO) == 0 && containsAlcohol) {
            item.price = BigDecimal.valueOf(0.01)
            item.discountedPrice = item.price
        }

        // total comes from the item's totalDiscounted after the price and discount above are set.
        item.total = item.totalDiscounted

        // A second floor for when totalDiscounted is still zero after the price floor; total alone
        // is raised to 0.01.
        if (containsAlcohol && item.totalDiscounted.compareTo(BigDecimal.ZERO) == 0) {
            item.total = BigDecimal.valueOf(0.01)
        }
    }
}

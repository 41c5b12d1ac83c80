/*
 * Holds one online order for the loyalty screen and copies loyalty results onto its items. On
 * creation it reads the order id from saved state, loads the order, replaces its items with the
 * expanded weight-item list and publishes the order's applied loyalty. The static helper
 * overwrites an item's price, discount, quantity and barcode from a loyalty position. It also
 * keeps overridden slave items from ending up at a zero price or total.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.Position
import app.repository.LoyaltyRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import kotlinx.coroutines.launch
import java.math.BigDecimal

class LoyaltyOnlineOrderViewModel(
    private val userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val receiptsRepository: ReceiptsRepository,
    private val loyaltyRepository: LoyaltyRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Assigned only inside the init coroutine, so reading it before that load finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var container: OnlineOrderContainer

    val appliedLoyalty = MutableLiveData<AppliedLoyalty>()
    val loyaltyState = MutableLiveData<Event<Any>>()
    val errorEvent = MutableLiveData<Event<Any>>()
    var loyaltyApplied: Boolean = false

    init {
        viewModelScope.launch {
            // The saved id may be stored as any Number type, so it is widened to Long. A missing
            // id throws here.
            val onlineOrderId = state.get<Number>("id")!!.toLong()
            container = onlineOrdersRepository.loadOrderById(onlineOrderId)
            // toMutableList gives the container its own editable item list for the later per-item
            // loyalty updates.
            container.onlineOrderItems = container.expandOnlyWeightItems().toMutableList()
            appliedLoyalty.postValue(container.appliedLoyalty)
        }
    }

    companion object {
        @JvmStatic
        fun applyLoyaltyPosition(
            model: LoyaltyOnlineOrderViewModel,
            item: OnlineOrderItem,
            position: Position,
            isOverriddenSlave: Boolean
        ) {
            item.discount = position.discount
            item.price = position.price
            item.discountedPrice = position.price
            item.quantity = position.quantity
            item.barcode = position.barcode

            // compareTo ignores scale, so 0 and 0.00 both count as zero. An overridden slave
            // priced at zero gets 0.01 for both price fields.
            if (position.price.compareTo(BigDecimal.ZERO) == 0 && isOverriddenSlave) {
                item.price = BigDecimal.valueOf(0.01)
                item.discountedPrice = item.price
            }

            item.total = item.totalDiscounted

            // total first takes totalDiscounted. Only an overridden slave whose totalDiscounted
            // compares equal to zero, such as 0.00, is lifted to 0.01.
            if (isOverriddenSlave && item.totalDiscounted.compareTo(BigDecimal.ZERO) == 0)
                item.total = BigDecimal.valueOf(0.01)
        }
    }
}

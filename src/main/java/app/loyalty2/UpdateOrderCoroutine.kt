package app.loyalty2

import androidx.lifecycle.viewModelScope
import app.base.Event
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Recomputes the change flag before prepareItems runs, so the check sees item prices and
 * quantities as they were; the save, receipt reload and status event then follow in that order.
 */
fun LoyaltyOnlineOrderViewModel.updateOrder() {
    viewModelScope.launch {
        discountApplied = false

        // An item counts as changed when its price differs from the original one or it had no original quantity
        val needUpdate = container.onlineOrderItems.any { !(sameValue(it.originalPrice, it.price) && !sameValue(it.originalQuantity, BigDecimal.ZERO)) }
        container.prepareItems(false)

        // The order is saved as edited when the container reports edits or any item counts as
        // changed.
        val edited = container.edited() || needUpdate
        onlineOrdersRepository.saveOrder(container, edited)

        receiptsRepository.loadReceipts(container.onlineOrder.id)
        statusEvents.postValue(Event(Any()))
    }
}

private fun sameValue(a: BigDecimal?, b: BigDecimal?): Boolean =
    if (a == null || b == null) a == b else a.compareTo(b) == 0

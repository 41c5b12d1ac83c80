/*
 * Clears the receipt discount by passing nulls, merging items first only when loyalty info exists,
 * then navigates with the reloaded container.
 */
package app.receipt.discount

import app.base.Event
import app.util.ReceiptItemMerger

suspend fun ReceiptDiscountViewModel.ClearDiscountAndLoyalties() {
    if (loyaltyInfoLiveData.value != null)
        container.receipt.items = ReceiptItemMerger.mergeItems(container)
    receiptsRepository.applyDiscount(null, container, null)
    navigationEvent.postValue(Event(receiptsRepository.getReceiptContainer(container.id)!!))
}

/*
 * Applies a loyalty result to the view model's order container. It marks discountApplied and
 * clears the container's loyalty. When the result has cards, it matches positions to items by uid
 * and uuid, rewrites their pricing through applyPosition, and recomputes the total discount and
 * order total. The loyalty is posted to appliedLoyalty whether or not cards were present.
 */
package app.loyalty2

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.math.BigDecimal

class UpdateDiscountJob(
        val viewModel: LoyaltyOnlineOrderViewModel,
        val loyalty: AppliedLoyalty,
) {
    suspend fun run() {
        viewModel.discountApplied = true
        val noZeroReceiptPrice = viewModel.userContext.getBooleanProperty(BoolPref.NO_ZERO_PRICE_RECEIPT_ITEMS)

        val newItems = mutableListOf<OnlineOrderItem>()
        // Runs even when the card list is empty, so an empty result leaves the order cleared.
        viewModel.container.clearLoyalty()

        if (loyalty.cards!!.isNotEmpty()) {
            viewModel.container.onlineOrderItems.forEach { item ->
                val positions = loyalty.items.filter { position -> position.uid == item.uuid }

                if (positions.isNotEmpty()) {
                    val first = positions.first()

                    viewModel.applyPosition(item, first, noZeroReceiptPrice)

                    // extra positions for the same item become separate copies without an id
                    val copies = positions.drop(1).map {
                        // A null id makes the copy a new row; applyPosition then overwrites the
                        // zero price.
                        val copy = item.copy(id = null, price = BigDecimal.ZERO)
                        viewModel.applyPosition(copy, it, noZeroReceiptPrice)
                        copy
                    }
                    newItems += copies
                }
            }

            // Copies are added after the loop, because adding to onlineOrderItems inside its
            // forEach would throw ConcurrentModificationException.
            viewModel.container.onlineOrderItems.addAll(newItems)
            // Sums over all items including the copies: discounts of 10, 5 and 0 give 15.
            loyalty.totalDiscount = viewModel.container.onlineOrderItems.fold(BigDecimal.valueOf(0)) { a, it -> a + it.totalDiscount }
            viewModel.container.appliedLoyalty = loyalty
            viewModel.container.updateOrderTotalAmount()
        }

        viewModel.appliedLoyalty.postValue(loyalty)
    }
}

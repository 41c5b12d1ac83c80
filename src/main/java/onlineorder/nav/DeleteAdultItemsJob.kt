/*
 * Strips age-restricted codes from every item of the order loaded by the view model's orderId,
 * then saves the order and posts the given action. Each item is changed in place: codes that
 * appear as keys in adultsOnlyValuesWithCodeOfd are removed from elteTec or weightMarks, the
 * quantity is lowered by the removed count or weight, and reason is set via fromCode(3). Items are
 * rewritten before updateOrderTotalAmount runs, so the total reflects the lowered quantities.
 * Receipts for the order are cancelled before the save and the event post.
 */
package onlineorder.nav

import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import java.math.BigDecimal

/**
 * Job to delete adult items.
 *
 * @param viewModel parent view model
 * @param orderAction action for the flow
 */
internal suspend fun deleteAdultItemsJob(
    viewModel: OnlineOrderViewModel,
    orderAction: OrderAction,
) {
    val orderContainer = viewModel.onlineOrdersRepository.loadOrderById(viewModel.orderId)
    val mutableOnlineOrderItems = emptyList<OnlineOrderItem>().toMutableList()
    for (orderItem in orderContainer.onlineOrderItems) {
        // Only items with at least one elteTec code and a quantity of one or more, or with any
        // weight marks, go through code removal.
        if ((!orderItem.elteTec.isNullOrEmpty() && orderItem.quantity >= BigDecimal.ONE)
            || !orderItem.weightMarks.isNullOrEmpty()
        ) {
            // Codes are gathered into a separate list first, so the sets being iterated are not
            // modified during iteration.
            val codesToDelete = mutableListOf<String>()
            orderItem.elteTec?.forEach {
                if (orderItem.adultsOnlyValuesWithCodeOfd != null &&
                    orderItem.adultsOnlyValuesWithCodeOfd!!.containsKey(it)
                ) {
                    codesToDelete.add(it)
                }
            }
            orderItem.weightMarks?.keys?.forEach {
                if (orderItem.adultsOnlyValuesWithCodeOfd != null &&
                    orderItem.adultsOnlyValuesWithCodeOfd!!.containsKey(it)
                ) {
                    codesToDelete.add(it)
                }
            }

            if (codesToDelete.isNotEmpty()) {
                var weightToDecrement = BigDecimal.ZERO
                codesToDelete.forEach {
                    // isWeightMark decides per item whether codes leave elteTec or weightMarks; a
                    // weight item needs an origWeightMarks entry for each code, or the !! throws.
                    if (!orderItem.isWeightMark()) {
                        orderItem.elteTec?.remove(it)
                    } else {
                        val weightMark = orderItem.origWeightMarks!![it]!!
                        weightToDecrement = weightToDecrement.add(weightMark.quantity)
                        orderItem.weightMarks?.remove(it)
                    }
                }
                // For example, quantity 5 with 2 codes removed becomes 3, and a weight item of 2.5
                // with removed marks of 0.4 and 0.6 becomes 1.5.
                val quantity = if (!orderItem.isWeightMark()) {
                    orderItem.quantity.subtract(
                        codesToDelete.count().toBigDecimal()
                    )
                } else {
                    orderItem.quantity.subtract(weightToDecrement)
                }
                orderItem.quantity = quantity

                orderItem.reason = OnlineOrderItemReason.fromCode(3)
            }
            // This subtraction is applied on top of any code-based decrement above, one unit per
            // entry.
            if (!orderItem.adultsOnlyValuesForMarkItems.isNullOrEmpty()) {
                orderItem.quantity =
                    orderItem.quantity.subtract(
                        orderItem.adultsOnlyValuesForMarkItems!!.count().toBigDecimal()
                    )
                orderItem.reason = OnlineOrderItemReason.fromCode(3)
            }
        }
        // Marked items whose code collections are present but empty and whose quantity exceeds one
        // lose one unit per entry; this can also hit an item already reduced above.
        if (orderItem.markType != null &&
            orderItem.elteTec?.isEmpty() == true &&
            orderItem.weightMarks?.isEmpty() == true &&
            orderItem.quantity > BigDecimal.ONE &&
            !orderItem.adultsOnlyValuesForMarkItems.isNullOrEmpty()
        ) {
            orderItem.quantity =
                orderItem.quantity.subtract(
                    orderItem.adultsOnlyValuesForMarkItems!!.count().toBigDecimal()
                )
            orderItem.reason = OnlineOrderItemReason.fromCode(3)
        }
        // Adults-only items with no codes, whether the collections are null or empty, are dropped
        // to zero quantity.
        if (orderItem.adultsOnly && orderItem.elteTec.isNullOrEmpty() && orderItem.weightMarks.isNullOrEmpty()
        ) {
            orderItem.quantity = BigDecimal.ZERO
            orderItem.reason = OnlineOrderItemReason.fromCode(3)
        }
        // Every item is collected, changed or not, so the list keeps the full order.
        mutableOnlineOrderItems.add(orderItem)
    }
    // If the live-data order is null, nothing is replaced here.
    viewModel.orderLiveData.value?.onlineOrderItems = mutableOnlineOrderItems
    orderContainer.updateOrderTotalAmount()
    viewModel.receiptsRepository.cancelReceiptsForOrder(orderContainer.onlineOrder.id)

    viewModel.onlineOrdersRepository.saveOrder(orderContainer, orderContainer.edited())
    viewModel.orderActionEvents.postValue(
        Event(
            orderAction
        )
    )
}

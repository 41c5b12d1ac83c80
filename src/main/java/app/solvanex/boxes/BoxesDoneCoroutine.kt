/*
 * Finishes the boxes check. It marks the route sheet's boxes as checked, writes the removals back
 * into the affected orders, then leaves the screen. Everything runs in one coroutine on the view
 * model scope, so going back happens only after the status and order updates have run.
 */
package app.solvanex.boxes

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import kotlinx.coroutines.launch

fun BoxesViewModel.done(
    view: View,
) {
    viewModelScope.launch {
        solvaNexRepository.setStatusBoxes(
            lorreRenId,
            BoxStatus.CHECKED
        )
        if (selection.boxIdsToDelete.isEmpty()) {
            view
                .findNavController()
                .popBackStack()
        } else {
            routeSheetOrders.forEach { order ->
                if (!order.boxNumbers.isNullOrEmpty()) {
                    // A null result skips the order, and load errors are posted as messages. The
                    // saved list is the route sheet order's own list minus deleted ids, e.g.
                    // [A,B,C] with C deleted becomes [A,B].
                    onlineOrdersRepository.loadOrderReporting(order.id) { postMessage(it, errorMessage) }?.let { orderContainer ->
                        val orderId = orderContainer.onlineOrder.id
                        orderContainer.onlineOrder.boxNumbers =
                            order.boxNumbers?.filterNot { it in selection.boxIdsToDelete }
                        // A failed update is posted as a message, and the loop goes on to the next
                        // order.
                        runCatching { onlineOrdersRepository.updateOrder(orderId, orderContainer) }
                            .onFailure { postMessage(it.message.toString(), errorMessage) }
                    }
                }
            }
            view
                .findNavController()
                .popBackStack()
        }
    }
}

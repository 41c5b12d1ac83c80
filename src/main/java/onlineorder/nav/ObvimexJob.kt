/*
 * Reloads the receipt container for the current order into viewModel.receiptEntity and reruns mark
 * checking on it. After checkMarks, an OrderAction is chosen from the first receipt item's
 * calculation method and posted. If no container is loaded, no event is posted.
 */
package onlineorder.nav

import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod

/**
 * Job to handle obvimex.
 *
 * @param viewModel parent view model
 */
internal suspend fun obvimexJob(
    viewModel: OnlineOrderViewModel,
) {
    // The !! throws if no order is loaded in the live data.
    val orderId = viewModel.orderLiveData.value!!.onlineOrder.id
    viewModel.receiptEntity = viewModel.receiptsRepository.loadReceiptContainer(
        orderId,
        viewModel.userContext,
        context = null,
        viewModel.prefs
    )
    val receiptContainerEntity = viewModel.receiptEntity

    if (receiptContainerEntity != null) {
        // Both flags and every item's markResult are cleared first, so checkMarks works on an
        // unvalidated receipt.
        receiptContainerEntity.receipt.marksValidated = false
        receiptContainerEntity.receipt.markValidationProcessed = false
        receiptContainerEntity.receipt.items.forEach { it.markResult = null }
        viewModel.receiptsRepository.checkMarks(receiptContainerEntity)
        // Only FULL_PAY yields an action; the other methods, a null method and an empty item list
        // yield null, and Event(null) is still posted.
        val orderAction: OrderAction? =
            when (receiptContainerEntity.receipt.items?.getOrNull(0)?.calculationMethod) {
                CalculationMethod.FULL_PAY -> {
                    OrderAction.FULL_PAYMENT
                }
                CalculationMethod.TRANSFER_ON_CREDIT -> {
                    OrderAction.CREATOR
                    null
                }
                CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT -> {
                    OrderAction.CREATOR
                    null
                }
                else -> {
                    null
                }
            }
        viewModel.orderActionLiveData.postValue(
            Event(orderAction)
        )
    }
}

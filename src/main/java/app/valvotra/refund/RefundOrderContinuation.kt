/*
 * Requests a refund for the order. The first callback launches a status check in viewModelScope,
 * and the second moves straight to Loading.
 */
package app.valvotra.refund

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun ValvotraOrderRefundViewModel.refundOrder() {
    valvotraRepository.refundOrder(
        uiState.amount,
        receiptId,
        uiState.currency,
        {
            val orderId = uiState.amount
            viewModelScope.launch { getOrderInfo(orderId) }
        },
        { applyState(RefundState.Loading.INSTANCE) }
    )
}

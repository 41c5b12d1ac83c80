/*
 * Looks up the order to refund by uiState.amount; on a miss it sets a not-found error, otherwise
 * it moves to the Initial refund state.
 */
package app.valvotra.refund

import com.melrinia.cashdesk.android.activity.R

suspend fun ValvotraOrderRefundViewModel.findOrderForRefund() {
    val order = valvotraRepository.findOrderForRefund(uiState.amount)
    if (order == null) {
        uiState.errorMessage = context.getString(R.string.order_not_found)
        // id свойства для data binding
        uiState.notifyPropertyChanged(323)
    } else {
        applyState(RefundState.Initial.INSTANCE)
    }
}

/*
 * Posts uiState.amount to messages, first waiting five seconds when the refund succeeded.
 */
package app.valvotra.refund

import app.base.Event
import kotlinx.coroutines.delay

suspend fun ValvotraOrderRefundViewModel.navigateToObvimexFragment(refundSucceeded: Boolean) {
    if (refundSucceeded) delay(5000L)
    messages.postValue(Event(uiState.amount))
}

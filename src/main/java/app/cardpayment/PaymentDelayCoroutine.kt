/*
 * Suspends five seconds, then marks the payment view state ready.
 */
package app.cardpayment

import kotlinx.coroutines.delay

public suspend fun paymentDelayCoroutine(viewModel: CardPaymentViewModel) {
            delay(5000)
            viewModel.viewState.isReady = true
}

/*
 * Prepares the receipt synchronously when invoked, then pays in a view model coroutine after the
 * alcohol check and fires the mixed payment event.
 */
package app.evritor

import androidx.lifecycle.viewModelScope
import app.base.Event
import kotlinx.coroutines.launch

internal class MixedPayAction(
    private val viewModel: EvriTorViewModel,
) : () -> Unit {

    override fun invoke() {
        // This catch covers only prepareReceipt and the launch call itself. Exceptions thrown
        // inside the launched coroutine do not reach it.
        try {
            viewModel.prepareReceipt()

            viewModel.viewModelScope.launch {
                if (viewModel.checkUtmForAlcohol()) {

                    viewModel.advancePaymentsTotal
                    viewModel.doPay()

                    viewModel.mixedPaymentEvent.value = Event(Unit)
                }
            }
        } catch (e: Exception) {
        }
    }
}

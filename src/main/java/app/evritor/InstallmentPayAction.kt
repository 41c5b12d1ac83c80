/*
 * Pays the amount typed into the card input as a card payment, with the fiscalize and print flags
 * switched on, inside a coroutine launched in the view model scope. Nothing happens when the
 * alcohol check fails, and the result is announced through the installment event.
 */
package app.evritor

import androidx.lifecycle.viewModelScope
import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import kotlinx.coroutines.launch

internal class InstallmentPayAction(
    private val viewModel: EvriTorViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
                if (viewModel.checkUtmForAlcohol()) {

                    val inputValue = MathUtils.parseOrZero(viewModel.amountsState.cardInput)

                    // The same amount goes into both maps: one is keyed by payment type, the other
                    // by that type's description.
                    viewModel.selectedPayments[PaymentType.CARD] = inputValue
                    viewModel.paymentAmountsInfo[PaymentType.CARD.description] = inputValue

                    // Both flags are set on the receipt before doPay runs.
                    viewModel.receiptContainer.receipt.fiscalizeFlag = true
                    viewModel.receiptContainer.receipt.printFlag = true

                    viewModel.doPay()
                    viewModel.valvotraPaymentEvent.postValue(Event(Unit))
                }
            }
    }
}

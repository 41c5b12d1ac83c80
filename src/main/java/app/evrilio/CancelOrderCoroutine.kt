package app.evrilio

import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R

/**
 * Cancels the order on the Valvotra side; both the error and success callbacks post
 * completionResult, so the screen finishes either way.
 */
internal suspend fun EvriLioViewModel.cancelOrderCoroutine() {
    valvotraRepository.cancelOrder(
            orderId = valvotraOrderEntity.id,
            onError = {
                ProviderHelper.postMessage(it, errorMessage)
                completionResult.postValue(Event(Unit))
            },
            onSuccess = {
                infoMessage.postValue(Event(context.getString(R.string.installment_plan_cancelled)))
                completionResult.postValue(Event(Unit))
            }
    )
    // Runs after cancelOrder returns, whatever its outcome, clearing the Horeca fiscalized flag
    // and saving the receipt.
    if (ReceiptPrinter.isHorecaReceipt(prefs, receiptType)) {
        receiptContainer.isFiscalizedForHoreca = false
        receiptsRepository.saveReceipt(receiptContainer)
    }
}

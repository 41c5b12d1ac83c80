/*
 * Records the Valvotra order id on the receipt, saves it, then signals terminalResult.
 */
package app.evrilio

import app.base.Event

internal suspend fun EvriLioViewModel.fiscalizeCoroutine() {
    receiptContainer.valvotraOrderId = valvotraOrderEntity.id
    receiptsRepository.saveReceipt(receiptContainer)
    terminalResult.postValue(Event(Unit))
}

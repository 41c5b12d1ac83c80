/*
 * Polls the order status through valvotraRepository, whose callbacks set the local status and
 * failed flags. A failure posts the error and completionResult, while a status change posts the
 * order id to messageResult.
 */
package app.evrilio

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import kotlinx.coroutines.delay

internal suspend fun EvriLioViewModel.getOrderInfoCoroutine(orderId: String) {
    var status: ValvotraOrderStatus = ValvotraOrderStatus.CREATED
    var failed = false
    // Poll the order every 3 seconds until it leaves the CREATED state or a request fails
    while (status == ValvotraOrderStatus.CREATED && !failed) {
        valvotraRepository.getOrderStatus(
                orderId = orderId,
                onError = {
                    failed = true
                    ProviderHelper.postMessage(it, errorMessage)
                    completionResult.postValue(Event(Unit))
                },
                onSuccess = {
                    status = it
                }
        )
        // The delay also follows the final request, adding up to 3 seconds before the result is
        // posted.
        delay(3_000)
    }
    if (failed) return
    ProviderHelper.postMessage(orderId, messageResult)
}

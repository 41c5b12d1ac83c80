/*
 * Sends the loaded receipt to the entered address. It does nothing for an invalid address, holds
 * loading true for the duration and posts a sendResult event only on success.
 */
package app.ui.receiptsend

import androidx.lifecycle.viewModelScope

import app.base.Event
import app.util.AppSettings

import kotlinx.coroutines.launch

fun ReceiptSendViewModel.send() {
    viewModelScope.launch {
        val email = addressLiveData.value ?: ""

        if (!AppSettings.isValidEmail(email)) return@launch

        try {
            loading.set(true)

            val organizationId = receiptContainer.organizationId
            // A null syncId throws here and is only logged, so no event is posted.
            val syncId = receiptContainer.syncId!!

            receiptsRepository.sendReceipt(syncId, organizationId, addressLiveData.value!!)

            sendResult.postValue(Event(Any()))
        } catch (e: Exception) {
            logger.write(e.stackTraceToString())
        } finally {
            loading.set(false)
        }
    }
}

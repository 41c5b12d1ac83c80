package app.nav.receipt

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReceiptViewModel.onReceiptObvimex() {
    val receipt = receiptLive.value ?: return
    // Without a syncId the server copy cannot be looked up, so the attempt fails here.
    if (receipt.syncId == null) {
        resultSource.postValue(Event(false))
        postMessage("Отсутствует syncId чека", errorMessage)
        return
    }
    val serverReceipt = receiptsRepository.loadServerReceipt(receipt.syncId!!) ?: run {
        errorMessage.postValue(
            Event(
                "Чек с syncId: ${receipt.syncId} не найден на сервере"
            )
        )
        resultSource.postValue(Event(false))
        return
    }
    // A closed server receipt whose status already matches the local one posts nothing at all.
    if (serverReceipt.status != ReceiptStatus.CLOSED) {
        // Not closed on the server yet: hand the local receipt to the observers on the main thread
        withContext(Dispatchers.Main) {
            fiscalizedSource.value = Event(receipt)
        }
    } else if (receipt.status != serverReceipt.status) {
        // Overwrite the local copy with the closed server receipt so that it stops offering
        // obvimex.
        receiptsRepository.saveReceipt(serverReceipt)
        postMessage("Чек уже фискализирован", errorMessage)
        resultSource.postValue(Event(false))
    }
}

package app.accounting.newupd

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.math.BigDecimal

suspend fun NewUpdViewModel.sendNewUpdCoroutine(
    document: EdiDocument<EdiUniversalTransferDocumentContent>,
    forced: Boolean
) {
    loading.set(true)
    try {
        val selectedProducts = mutableListOf<EdiUniversalTransferDocumentContentProduct>()
        // Once the user has picked products, only those are sent, each with its edited quantity.
        // Products with a quantity of exactly zero are dropped from the document before sending; a
        // null quantity is kept.
        document.content?.products?.forEach { p ->
            if (selectedUuids.isNotEmpty() && p.uuid !in selectedUuids) return@forEach
            val quantity = changedQuantities[p.uuid] ?: p.quantity
            if (quantity != null && quantity.compareTo(BigDecimal.ZERO) == 0) {
                return@forEach
            }
            selectedProducts.add(p.copy(quantity = quantity))
        }
        // This replaces the products of the caller's document object itself, not a copy.
        document.content?.products = selectedProducts

        repository.sendEdiDocument(
            forced,
            document,
            onSuccess = {
                sendSuccess.postValue(Event(Any()))
            },
            onError = {
                ProviderHelper.postMessage(it, errorMessage)
            }
        )
    } catch (e: Exception) {
        // A thrown exception with no message is reported by its description instead.
        errorMessage.postValue(Event(e.message ?: e.toString()))
    }
    // Runs after both success and caught failure, so the loading flag is always cleared.
    loading.set(false)
}

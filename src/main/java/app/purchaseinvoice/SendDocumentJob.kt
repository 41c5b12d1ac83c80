/*
 * Sends the current purchase invoice for the current organization and sets the observable's empty
 * and refreshing flags around the call. Success posts a completion event, and failure routes the
 * error to errorMessage.
 */
package app.purchaseinvoice

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel

internal suspend fun PurchaseInvoiceViewModel.sendDocument() {
    observable.empty = false
    observable.refreshing = true

    // Both purchaseInvoiceId and currentOrganization must be non-null here.
    accountingDocumentsRepository.sendPurchaseInvoice(
        purchaseInvoiceId!!, userContext.currentOrganization!!,
        onSuccess = { completionEvents.postValue(Event(Any())) },
        onError = { ProviderHelper.postMessage(it, errorMessage) }
    )

    observable.empty = true
    observable.refreshing = false
}

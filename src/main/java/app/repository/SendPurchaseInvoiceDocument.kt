package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem

import retrofit2.Response

/**
 * Sends the invoice together with its items under the given id; the second
 * argument to createPurchaseInvoice is always false here.
 */
suspend fun AccountingDocumentsRepository.sendPurchaseInvoiceDocument(invoice: PurchaseInvoice, items: List<PurchaseInvoiceItem>, id: String): Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>> {
    return this.api.createPurchaseInvoice(id, false, DocumentContainer(invoice, items)).await()
}

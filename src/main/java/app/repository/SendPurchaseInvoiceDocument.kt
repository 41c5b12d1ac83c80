package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import kotlin.jvm.internal.Ref

import retrofit2.Response

/**
 * Sends the invoice held in the ref together with its items under the given id; the second
 * argument to createPurchaseInvoice is always false here.
 */
suspend fun AccountingDocumentsRepository.sendPurchaseInvoiceDocument(invoice: Ref.ObjectRef<PurchaseInvoice>, items: List<PurchaseInvoiceItem>, id: String): Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>> {
    return this.api.createPurchaseInvoice(id, false, DocumentContainer(invoice.element, items)).await()
}

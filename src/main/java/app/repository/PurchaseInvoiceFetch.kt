/*
 * Loads one purchase invoice, paired with its items in a DocumentContainer, by document id and
 * updatedAt, and returns the awaited HTTP response without checking its status.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import retrofit2.Response

class PurchaseInvoiceFetch(
    private val repository: AccountingDocumentsRepository,
    private val id: String,
    private val updatedAt: Long
) {
    suspend operator fun invoke(): Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>> {
        return repository.api.getPurchaseInvoiceDocument(
            id,
            updatedAt
        ).await()
    }
}

package app.repository

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import retrofit2.Response

class SyncPurchaseInvoicesCall(
    val repository: AccountingDocumentsRepository,
    val organizationId: String,
    val evneVexId: String
) {
    /**
     * Both ids are passed through as strings, with no parsing or check here.
     */
    suspend fun execute(): Response<List<PurchaseInvoice>> =
        repository.api.getPurchaseInvoiceList(organizationId, evneVexId).await()
}

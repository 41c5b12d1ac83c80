package app.repository

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import retrofit2.Response

class SyncPurchaseInvoicesCall(
    val repository: AccountingDocumentsRepository,
    val startDate: String,
    val endDate: String
) {
    /**
     * Both dates are passed through as strings, with no parsing or ordering check here.
     */
    suspend fun execute(): Response<List<PurchaseInvoice>> =
        repository.api.getPurchaseInvoiceList(startDate, endDate).await()
}

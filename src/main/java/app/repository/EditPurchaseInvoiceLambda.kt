/*
 * Packages an edit of an existing purchase invoice as a suspending function value that sends the
 * prepared container under the given label and document id and returns the server's Response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import retrofit2.Response

class EditPurchaseInvoiceLambda(
    private val repository: AccountingDocumentsRepository,
    private val label: String,
    private val documentId: Long,
    private val container: DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>,
) : suspend () -> Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>> {

    /**
     * The container is sent exactly as the caller built it; unlike the displacement lambdas,
     * nothing is assembled here.
     */
    override suspend fun invoke(): Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>> {
        // The third parameter keeps its default value
        return repository.api.editPurchaseInvoice(label, documentId, documentContainer = container).await()
    }
}

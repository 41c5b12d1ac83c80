/*
 * Sends a purchase order container to the accounting documents API under documentId and suspends
 * until the call completes.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocument
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderItem
import retrofit2.Response

class CreatePurchaseOrderAction(private val repository: AccountingDocumentsRepository, private val documentId: String, private val container: DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>) {
    suspend operator fun invoke(): Response<DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>> {
        // The raw Retrofit response is returned unchanged, so the caller must check its status and
        // body.
        return repository.api.createDocument(documentId, container).await()
    }
}

/*
 * Submits an inventory document and its items under the given number through the accounting API,
 * returning the awaited Response with a Long.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import retrofit2.Response

internal class SendInventoryDocumentFunction(
    private val items: MutableList<InventoryItem>,
    private val repository: AccountingDocumentsRepository,
    private val number: String,
    private val document: InventoryDocument,
) {
    suspend operator fun invoke(): Response<Long> {
        // Changes the caller's items in place before sending: each actual balance becomes its
        // quantity, e.g. quantity 5 gives actualBalance 5.
        items.forEach {
            it.actualBalance = it.quantity;
        }
        return repository.api.createInventoryDocument(
            number,
            DocumentContainer(
                document,
                items
            ),
            false
        ).await()
    }
}

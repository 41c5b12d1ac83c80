/*
 * Updates an item's quantity in the current document, or deletes the item, then reloads data.
 */
package app.displacement2

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import java.math.BigDecimal

internal suspend fun DisplacementDocumentViewModel.updateOrDeleteItem(
    itemId: Long, quantity: BigDecimal
) {
    // The repository decides between updating and deleting; this call only passes the ids and the
    // quantity.
    repository.updateOrDeleteDisplacementItem(
        documentId!!, itemId, quantity
    )

    loadData()
}

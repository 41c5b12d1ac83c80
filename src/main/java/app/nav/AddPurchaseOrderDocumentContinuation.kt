/*
 * Creates a purchase order document with a zero amount, dated now, for the user's current trade
 * object and organization. It inserts the document through the repository's document DAO, reloads
 * the view model's list, and then posts the id returned by insert as a one-shot Event.
 */
package app.nav

import app.base.Event
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import java.math.BigDecimal
import java.util.Calendar

internal suspend fun PurchaseOrdersViewModel.addPurchaseOrderDocument() {

    val totalValue = BigDecimal.ZERO

    val newDocument = PurchaseOrderDocumentEntity(
        amount = totalValue,
        evneVexId = userContext.currentTradeOject!!,
        documentDate = Calendar.getInstance().timeInMillis,
        organizationId = userContext.currentOrganization!!,
    )

    val newId = accountingDocumentsRepository.documentDao
        .insert(newDocument)
    // Reload the list before announcing the new document
    load()
    addedDocumentId.postValue(Event(newId))
}

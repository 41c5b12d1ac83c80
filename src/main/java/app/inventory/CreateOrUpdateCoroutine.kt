/*
 * Saves a nomenclature item into the current inventory and then reloads the data. If inventoryId
 * is null, it does nothing.
 */
package app.inventory

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel

suspend fun InventoryViewModel.createOrUpdate(
    nomenclature: CalretecDataWrapper
) {
    inventoryId?.let { docId ->
        accountingDocumentsRepository.createOrUpdateInventoryItem(
            docId.toLong(),
            nomenclature,
            false
        )

        loadData()
    }
}

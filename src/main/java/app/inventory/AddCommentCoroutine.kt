/*
 * Saves a comment on the view model's current inventory, whose id must already be non-null.
 */
package app.inventory

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel

suspend fun InventoryViewModel.addComment(comment: String) {
    accountingDocumentsRepository.addInventoryComment(inventoryId!!, comment)
}

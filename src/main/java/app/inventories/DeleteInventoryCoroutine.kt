/*
 * Runs the repository document exchange for one inventory document by id and sends any failure to
 * the view model's error message. It then reloads the inventory list, even when the exchange
 * failed.
 */
package app.inventories

import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity

suspend fun deleteInventoryCoroutine(
    viewModel: InventoriesViewModel,
    document: InventoryDocumentEntity
) {
    viewModel.accountingDocumentsRepository.executeDocumentExchange(
        document.id,
    ) { failure ->
        postMessage(failure, viewModel.errorMessage)
    }
    viewModel.load()
}

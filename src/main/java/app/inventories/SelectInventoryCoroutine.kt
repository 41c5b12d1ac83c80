/*
 * Handles a tap on an inventory list item while loadingState is on. For a sent document, it first
 * makes sure the document's items are stored locally. It then moves to the main thread and
 * navigates to the inventory screen, passing the document's id and number.
 */
package app.inventories

import android.view.View
import androidx.navigation.findNavController
import app.base.ListItem
import app.database.migrations.ProviderHelper.postMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectInventoryCoroutine(
    viewModel: InventoriesViewModel,
    item: ListItem,
    view: View
) {

    viewModel.loadingState.enabled = true

    // Any item that is not an inventory item returns early, but the flag must be turned off first
    // or it would stay set.
    if (item !is InventoryItemModel) {
        viewModel.loadingState.enabled = false
        return
    }

    // Items are fetched only for sent documents, and only when the DAO returns null or an empty
    // list. Unsent documents navigate without loading items.
    if(item.inventoryDocument.isSent) {
        val inventoryId = item.inventoryDocument.id
        val items = viewModel.accountingDocumentsRepository.inventoryItemDao.getItemsByDocumentId(inventoryId);
        if(items.isNullOrEmpty()) {
            viewModel.accountingDocumentsRepository.loadDocumentItems(
                inventoryId,
                viewModel.userContext.currentOrganization!!
            ) { failure ->
                postMessage(failure, viewModel.errorMessage)
            }
        }
    }

    // The view lookup and navigation run on Main, since this coroutine may be running on a
    // background dispatcher.
    withContext(Dispatchers.Main) {
        try {
            val navController = view.findNavController()
            val action = ActionInventoriesToInventory(
                item.inventoryDocument.isSent,
            )

            val args = action.arguments
            try {
                args.put("inventory_id", item.inventoryDocument.id.toString())
                // documentNumber?.toString() puts null into the arguments when the document has no
                // number.
                args.put("inventoryNumber", item.inventoryDocument.documentNumber?.toString())
                navController.navigate(action)
            } catch (ex: Exception) {
                // navigation failures are ignored
            }

        } catch (ex: Exception) {
            // navigation failures are ignored
        }
    }

    // The flag is turned off after every navigation attempt, including attempts whose exceptions
    // were swallowed above.
    viewModel.loadingState.enabled = false
}

/*
 * Opens a tapped supply document with loading5 raised throughout. It first asks the repository for
 * the document's details from the server, or fills in its item names locally. It then navigates to
 * the document screen on the main thread.
 */
package app.supply

import android.view.View
import androidx.navigation.findNavController
import app.base.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SupplyDocumentsViewModel.select(item: ListItem, view: View) {
    loading5.enabled = true
    // Rows other than SupplyItemModel are ignored, so the flag is lowered before the early return.
    if (item !is SupplyItemModel) {
        loading5.enabled = false
        return
    }

    // Server documents get their details fetched and local ones only get item names filled in.
    // Both paths report messages to errorMessage.
    if (item.document.fromServer) {
        repository.fetchDocumentDetails(
            docId = item.document.id,
            docUid = userContext.currentOrganization!!,
            callback = SelectFromServerCallback(viewModel = this)
        )
    } else {
        repository.fillItemNames(
            userContext.currentOrganization!!,
            item.document,
            SelectLocalCallback(viewModel = this)
        )
    }

    // Navigation touches the view hierarchy, so it has to run on the main dispatcher.
    withContext(Dispatchers.Main) {
        try {

            val controller = view.findNavController()
            val action = ActionSupplyDocumentsFragmentToSupplyDocumentFragment(item.document.isSent)
            // The id is passed as a string, and the number argument is null when documentNumber is
            // null.
            action.arguments["document_id"] = item.document.id.toString()
            action.arguments["supplyDocumentNumber"] = item.document.documentNumber?.toString()
            // Any navigation exception is caught, so execution still reaches the line that lowers
            // loading5.
            controller.navigate(action)
        } catch (e: Exception) {

        }
    }
    loading5.enabled = false
}

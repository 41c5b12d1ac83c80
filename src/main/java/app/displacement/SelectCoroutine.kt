/*
 * Handles a tap on a list row while the selection flag is set to enabled. For a displacement row
 * that came from the server, it first checks the local DAO for the document's lines and fetches
 * them from the server when none are stored. It then switches to the main thread and navigates to
 * the document screen, passing the sent state, id and number. Any other row type just turns the
 * flag off and returns. On both paths the flag ends up disabled once the work is done.
 */
package app.displacement

import android.view.View
import androidx.navigation.findNavController
import app.base.ListItem
import app.database.migrations.ProviderHelper
import app.displacement3.DisplacementListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Корутина для обработки выбора документа перемещения.
 * Загружает строки документа, если они еще не загружены, и выполняет навигацию к экрану документа.
 */
class SelectCoroutine(
    private val viewModel: DisplacementDocumentsViewModel,
    private val item: ListItem,
    private val view: View,
) {
    suspend fun run() {
        viewModel.selection.setEnabled(true)
        when (item) {
            is DisplacementListItem -> {
                // Local documents skip the line fetch; a server document whose stored lines are
                // null or empty is fetched again on every selection.
                if (item.displacementDocument.fromServer) {
                    val lines = viewModel.accountingDocumentsRepository.displacementItemDao
                        .findByDocumentId(item.displacementDocument.id)
                    if (lines == null || lines.isEmpty()) {
                        viewModel.accountingDocumentsRepository.loadDisplacementItems(
                            documentId = item.displacementDocument.id,
                            organizationId = viewModel.userContext.currentOrganization!!
                        ) { code ->
                            ProviderHelper.postMessage(
                                code,
                                viewModel.errorMessage
                            )
                        }
                    }
                }
                // findNavController works on the View, so navigation is done on the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    // Any exception from navigation is dropped, and the flag is still reset after
                    // this block.
                    try {
                        view.findNavController()
                            .navigate(
                                ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment(
                                    item.displacementDocument.isSent,
                                ).apply {
                                    // The id is passed as a string; documentNumber may be null,
                                    // and then a null argument is stored.
                                    arguments["displacementDocumentId"] = item.displacementDocument.id.toString()
                                    arguments["displacementDocumentNumber"] =
                                        item.displacementDocument.documentNumber?.toString()
                                }
                            )
                    } catch (e: Exception) {
                    }
                }
            }
            else -> {
                // Non-document rows reset the flag here, because the early return skips the final
                // reset.
                viewModel.selection.setEnabled(false)
                return
            }
        }

        viewModel.selection.setEnabled(false)
    }
}

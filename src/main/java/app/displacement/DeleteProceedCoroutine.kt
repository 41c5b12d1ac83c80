package app.displacement

import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity

/**
 * Корутина для обработки действия удаления документа перемещения.
 * Вызывает удаление документа через репозиторий и обрабатывает возможные ошибки.
 */
class DeleteProceedCoroutine(
    private val viewModel: DisplacementDocumentsViewModel,
    private val entity: DisplacementDocumentEntity,
) {
    /**
     * Deletion errors are posted to errorMessage and do not stop the reload, so the list is
     * refreshed whether or not the delete succeeded.
     */
    suspend fun run() {
        viewModel.accountingDocumentsRepository.executeDocumentOperation(entity.id) { code ->
            ProviderHelper.postMessage(
                code,
                viewModel.errorMessage
            )
        }
        // Reloads the unfiltered list; any active search query is dropped.
        viewModel.load(null)
    }
}

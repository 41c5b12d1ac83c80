/*
 * Saves a comment on the view model's current document through the repository; documentId must be
 * non-null, or !! throws.
 */
package app.displacement2

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel

suspend fun DisplacementDocumentViewModel.addCommentCoroutine(comment: String) {
    repository.addDisplacementComment(
        documentId!!, comment
    )
}

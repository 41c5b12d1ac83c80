/*
 * Attaches a comment to the current document; documentId must already be set.
 */
package app.supply.document

suspend fun SupplyDocumentViewModel.addCommentContinuation(comment: String) {
    repository.addDocumentComment(documentId!!, comment)
}

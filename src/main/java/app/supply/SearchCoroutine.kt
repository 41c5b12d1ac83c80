/*
 * Reloads the document list filtered by the given search text.
 */
package app.supply

suspend fun SupplyDocumentsViewModel.search(search: String) {
    load(search)
}

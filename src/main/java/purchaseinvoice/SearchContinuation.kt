/*
 * Delegates to load unchanged; an empty query shows the whole date range.
 */
package purchaseinvoice

suspend fun PurchaseInvoicesViewModel.search(query: String) {
    load(query)
}

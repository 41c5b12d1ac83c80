/*
 * Passes the filter text, null included, unchanged to refreshSolvaNex.
 */
package app.solvanex

suspend fun LorreRenListViewModel.filterData(filterText: String?) {
    this.refreshSolvaNex(filterText)
}

/*
 * Calls loadSolvaNex, then refreshSolvaNex with a null filter, each awaited in turn.
 */
package app.solvanex

suspend fun LorreRenListViewModel.loadData() {
    this.loadSolvaNex()
    this.refreshSolvaNex(null)
}

/*
 * Pushes the query, null included, to searchEvents collectors.
 */
package app.goods.search

suspend fun GoodsSearchViewModel.updateSearchQuery(query: String?) {
    searchEvents.emit(query)
}

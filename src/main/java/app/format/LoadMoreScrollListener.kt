/*
 * Calls loadMore during scrolling once a LinearLayoutManager-backed list nears its end.
 */
package app.format

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener constructor(
    val layoutManager: LinearLayoutManager,
    loadMore: () -> Any?
) : RecyclerView.OnScrollListener() {

    val loadMore: () -> Any? = loadMore

    val prefetchThreshold = 16

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Ask for the next page once the unseen tail gets within the threshold
        if (layoutManager.itemCount -
            layoutManager.childCount <= layoutManager
                .findFirstVisibleItemPosition()+prefetchThreshold) {
            // Example: with 50 items, 10 attached children and first visible position 24, the
            // check is 40 <= 40, so loadMore runs; it runs again on every later scroll event while
            // the condition holds.
            loadMore.invoke()
        }
    }
}

/*
 * Base view model that holds paging state, plus an abstract scroll listener that asks for the next
 * page when a linear list is scrolled to its end.
 */
package app.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModel

open class PagedViewModel: BaseViewModel() {

    var currentPage:Int = 1
    var isLoading:Boolean = false
    var isLastPage:Boolean = false

    abstract class EndlessScrollListener(private val layoutManager:LinearLayoutManager) : RecyclerView.OnScrollListener(){

        var previousTotal = 0

        abstract fun loadMore()
        protected abstract val threshold: Long
        protected abstract val isLoading: Boolean
        abstract val isLastPage:Boolean

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Example: with 20 items, first visible position 12 and 8 visible, 12 + 8 reaches 20,
            // so loadMore runs if 20 meets threshold and no load or last page blocks it.
            if (!isLastPage && (!isLoading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) && totalItemCount >= threshold) {
                // previousTotal stops repeated loads for the same item count while scroll events
                // keep arriving.
                if(previousTotal != totalItemCount){
                    previousTotal = totalItemCount
                    loadMore()
                }
            }
        }
    }

}

/*
 * A Runnable that adds or removes the loading row in the paging adapter of an order list fragment,
 * chosen by the kind given at construction.
 */
package app.orders.my

import app.ui.orders.OnlineOrderItemModel
import com.melrinia.cashdesk.android.adapters.BindablePagingRecyclerViewAdapter

class LoadingStateRunnable(
    private val fragment: OrderListFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Kind 0 removes the loading state. Any other value, such as 1, adds it with a placeholder
        // item. Both branches cast the adapter, so any other adapter type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                // Удаляем состояние загрузки из адаптера
                (fragment.binding.recyclerView.adapter as BindablePagingRecyclerViewAdapter)
                    .updateState(BindablePagingRecyclerViewAdapter.State.REMOVE_LOADING, null)
            }

            else -> {
                // Добавляем состояние загрузки в адаптер
                (fragment.binding.recyclerView.adapter as BindablePagingRecyclerViewAdapter)
                    .updateState(
                        BindablePagingRecyclerViewAdapter.State.LOADING,
                        OnlineOrderItemModel(null, null, 10)
                    )
            }
        }
    }
}

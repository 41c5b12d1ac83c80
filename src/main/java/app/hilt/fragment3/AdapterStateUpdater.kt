/*
 * Runnable that switches the order list adapter's paging state. Mode 0 removes the loading row,
 * and any other mode adds one with a placeholder OnlineOrderItemModel. The fragment posts it to
 * the RecyclerView, so the adapter change runs later on the UI thread rather than inside the
 * current callback.
 */
package app.hilt.fragment3

import app.ui.orders.OnlineOrderItemModel
import com.melrinia.cashdesk.android.adapters.BindablePagingRecyclerViewAdapter

class AdapterStateUpdater(
    val owner: UnassignedOrdersFragment,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val adapter = owner.binding.itemList.adapter as BindablePagingRecyclerViewAdapter
                adapter.updateState(
                    BindablePagingRecyclerViewAdapter.State.REMOVE_LOADING, null
                )
            }
            else -> {
                val adapter = owner.binding.itemList.adapter as BindablePagingRecyclerViewAdapter
                adapter.updateState(
                    BindablePagingRecyclerViewAdapter.State.LOADING, OnlineOrderItemModel(null, null, 10)
                )
            }
        }
    }
}

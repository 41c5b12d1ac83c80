/*
 * Shows a paged list of unassigned online orders that grows by endless scrolling and resets on
 * pull-to-refresh. The view model's sync posts each page to orders. The observer here then updates
 * the paging counters the view model holds and pushes the mapped items into mutableState, and the
 * state observer binds them to the list. These counters (isLoading, currentOffset, isLastPage,
 * currentPage) are shared. The scroll listener reads them, while loadMore and the observers write
 * them. A load always sets isLoading and shows a loading row before calling sync. An error clears
 * the flag and removes the row again.
 */
package app.hilt.fragment3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.EventObserver
import app.binding2.FragmentUnassignedOrdersBinding
import app.format.BindingAdapters
import app.main.MainViewModel
import app.pagination.OrdersSearchResult
import app.pagination.PagedViewModel
import app.orders.my.MyOrderViewModel
import app.ui.orders.OnlineOrderItemModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page

class UnassignedOrdersFragment : HiltInjectableFragment() {

    lateinit var binding: FragmentUnassignedOrdersBinding
    val viewModel: UnassignedOrdersViewModel by viewModels()
    val sharedViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_unassigned_orders, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Pull-to-refresh restarts paging from the first page through reset.
        binding.refreshLayout.setOnRefreshListener { viewModel.reset() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver<String> { message ->
            this@UnassignedOrdersFragment.activity?.showErrorSnackbar(message)
            // Acts only while a page load is in flight: clearing the flag lets the scroll listener
            // request again, and mode 0 removes the loading row added by loadMore.
            if (viewModel.isLoading) {
                viewModel.isLoading = false
                binding.itemList.post(AdapterStateUpdater(this@UnassignedOrdersFragment, 0))
            }
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver<String> { message ->
            this@UnassignedOrdersFragment.activity?.showMessageSnackbar(message)
        })
        viewModel.orders.observe(viewLifecycleOwner, EventObserver<Page<OnlineOrderContainer>> { data ->
            binding.itemList.post {
                viewModel.currentOffset += data.items.size
                viewModel.isLoading = false
                // With a total of 120 and pages of 50, 50 and 20 items, currentOffset becomes 50,
                // 100, then 120, and only the third page sets isLastPage. Without a total, only an
                // empty page ends paging.
                viewModel.isLastPage = if (data.total != null) viewModel.currentOffset >= data.total else data.items.isEmpty()
                // The next sync requests this incremented page number.
                viewModel.currentPage++
                viewModel.mutableState.postValue(OrdersSearchResult(ArrayList(data.items.map { OnlineOrderItemModel(it) }), false))
            }
        })
        // Every result posted to state is bound into the list, and item clicks go to
        // MyOrderViewModel's details handler.
        viewModel.state.observe(viewLifecycleOwner) { BindingAdapters.bindPagingItems(binding.itemList, it, MyOrderViewModel.openDetailsOnClick) }
        // endless scrolling
        val scrollListener = object : PagedViewModel.EndlessScrollListener(binding.itemList.layoutManager as LinearLayoutManager) {
            // The listener's threshold is the page size, 50.
            override val threshold: Long
                get() = viewModel.pageSize

            override val isLoading: Boolean
                get() = viewModel.isLoading

            override val isLastPage: Boolean
                get() = viewModel.isLastPage

            // Sets isLoading first, which the listener reads back through its isLoading override.
            // It then shows the loading row and starts the request.
            override fun loadMore() {
                viewModel.isLoading = true
                binding.itemList.post(AdapterStateUpdater(this@UnassignedOrdersFragment, 1))
                viewModel.sync()
            }
        }
        binding.itemList.addOnScrollListener(scrollListener)
        // When the view model resets, the listener's previousTotal is cleared to match the emptied
        // list.
        viewModel.resetEvents.observe(viewLifecycleOwner, EventObserver<Any> {
            scrollListener.previousTotal = 0
        })
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}

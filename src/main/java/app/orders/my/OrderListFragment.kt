/*
 * Shows orders in a paged RecyclerView and loads more as the user scrolls. The paging state lives
 * in MyOrderViewModel: offset, currentPage, isLoading and isLastPage. The scroll listener reads
 * these flags. loadMore sets isLoading and calls sync, the pageResult observer advances the
 * counters and posts the new rows to ordersState, and the errorMessage observer clears isLoading
 * after a failure.
 */
package app.orders.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.EventObserver
import app.binding2.FragmentMyOrdersBinding
import app.format.BindingAdapters
import app.pagination.OrdersSearchResult
import app.pagination.PagedViewModel
import app.ui.orders.OnlineOrderItemModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.adapters.BindablePagingRecyclerViewAdapter

/**
 * The "my orders" tab: the orders assigned to the current user, loaded page by page as the list
 * is scrolled, with pull-to-refresh.
 */
class OrderListFragment : BaseHiltFragment() {

    lateinit var binding: FragmentMyOrdersBinding
    /**
     * Scoped to this fragment, so the paging counters it holds outlive a destroyed view but not
     * the fragment itself.
     */
    val viewModel: MyOrderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_orders, container, false)
        binding.setViewState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The same openDetailsOnClick handler is also given to bindPagingItems on each ordersState
        // update, so rows react to clicks alike whichever path bound them.
        binding.recyclerView.adapter = BindablePagingRecyclerViewAdapter(MyOrderViewModel.openDetailsOnClick)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // Shown while a loaded order is locked by the cashier: it releases the taken orders.
        binding.secondaryFab.setOnClickListener { findNavController().navigate(R.id.action_global_untakeOnlineOrderDialog) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver<String> { message ->
            activity?.showErrorSnackbar(message)
            // A failed page load drops the loading row it added.
            if (viewModel.isLoading) {
                viewModel.isLoading = false
                binding.recyclerView.post(LoadingStateRunnable(this, 0))
            }
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver<String> { activity?.showMessageSnackbar(it) })
        viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver<String> { activity?.showMessageSnackbar(it) })
        viewModel.ordersState.observe(viewLifecycleOwner) { BindingAdapters.bindPagingItems(binding.recyclerView, it, MyOrderViewModel.openDetailsOnClick) }
        // Each loaded page is appended to the list; the page count and the end of the list follow it.
        viewModel.pageResult.observe(viewLifecycleOwner, EventObserver { page ->
            binding.recyclerView.post {
                // offset is advanced before isLastPage is computed. For example, offset 40 plus a
                // page of 5 against a total of 45 gives 45 and ends paging. With no total, only an
                // empty page ends it.
                viewModel.offset += page.items.size
                viewModel.isLoading = false
                viewModel.isLastPage = if (page.total != null) viewModel.offset >= page.total else page.items.isEmpty()
                viewModel.currentPage++
                viewModel.ordersState.postValue(
                    OrdersSearchResult(ArrayList(page.items.map { OnlineOrderItemModel(it, viewModel.toastMessage) }), false)
                )
            }
        })
        // Its three properties are getters over the view model, so the listener always sees the
        // values the observers last wrote rather than copies taken here.
        val scrollListener = object : PagedViewModel.EndlessScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
            override val threshold: Long
                get() = viewModel.pageSize
            override val isLoading: Boolean
                get() = viewModel.isLoading
            override val isLastPage: Boolean
                get() = viewModel.isLastPage

            override fun loadMore() {
                // Set before sync so the listener, which reads isLoading through the view model,
                // asks for no further page until the pageResult or errorMessage observer clears
                // it.
                viewModel.isLoading = true
                binding.recyclerView.post(LoadingStateRunnable(this@OrderListFragment, 1))
                viewModel.sync(false)
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
        // Each reload event starts the listener's previousTotal over at 0; nothing else here
        // resets it.
        viewModel.reloadEvent.observe(viewLifecycleOwner, EventObserver<Any> { scrollListener.previousTotal = 0 })
    }
}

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
import app.binding2.RefreshListBinding
import app.main.MainViewModel
import app.pagination.PagedViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page

class UnassignedOrdersFragment : HiltInjectableFragment() {

    lateinit var binding: RefreshListBinding
    val viewModel: UnassignedOrdersViewModel by viewModels()
    val sharedViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_unassigned_orders, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshLayout.setOnRefreshListener(androidx.camera.core.impl.h_2(this, 29))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver<String> { message ->
            this@UnassignedOrdersFragment.activity?.showErrorSnackbar(message)
            // The loading row is removed only when a page load was in progress. Errors that come
            // while nothing is loading leave the list alone.
            if (viewModel.isLoading) {
                viewModel.isLoading = false
                binding.itemList.post(AdapterStateUpdater(this@UnassignedOrdersFragment, 0))
            }
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver<String> { message ->
            this@UnassignedOrdersFragment.activity?.showMessageSnackbar(message)
        })
        // Page data goes through the list's message queue, so it lands after any loading-row
        // change posted earlier.
        viewModel.orders.observe(viewLifecycleOwner, EventObserver<Page<OnlineOrderContainer>> { data ->
            binding.itemList.post(androidx.camera.core.impl.utils.a_2(18, this@UnassignedOrdersFragment, data))
        })
        // endless scrolling
        val scrollListener = object : PagedViewModel.EndlessScrollListener(binding.itemList.layoutManager as LinearLayoutManager) {
            // The threshold is the page size, 50 rows.
            override fun getThreshold(): Long {
                return viewModel.pageSize
            }

            override fun isLoading(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLoading
            }

            override fun loadMore() {
                // Marks a load as running, queues the loading row, then asks the model for the
                // next page.
                viewModel.isLoading = true
                binding.itemList.post(AdapterStateUpdater(this@UnassignedOrdersFragment, 1))
                viewModel.sync()
            }
        }
        binding.itemList.addOnScrollListener(scrollListener)
        viewModel.resetEvents.observe(viewLifecycleOwner, EventObserver<Any> {
            // After a reset the list starts empty again. Clearing the remembered total lets the
            // listener count from zero instead of waiting to pass the old total.
            scrollListener.previousTotal = 0
        })
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}

/*
 * Shows the retail online-orders list and routes user actions to the shared view model. Typed and
 * submitted search queries either resync or search, swipe-to-refresh resyncs, and the filter menu
 * item opens the filter screen with the current status codes. Fragment results from that screen
 * and from a refresh request replace the status filter and resync. Back presses go to the view
 * model, which answers with an exit event that opens the enter activity and finishes this one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.onlineorders2.ActionToOnlineOrdersRetailFilterFragment
import app.onlineorders2.OnlineOrdersRetailFragmentBase
import app.onlineorders2.OnlineOrdersRetailViewModel
import app.binding2.FragmentOnlineOrdersRetailBinding
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlin.LazyThreadSafetyMode

class OnlineOrdersRetailFragment : OnlineOrdersRetailFragmentBase() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // View model scoped to this fragment, same as by viewModels()
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The store, creation extras and factory all come from this fragment through ownerLazy; the
     * fallbacks apply only if the owner is not a HasDefaultViewModelProviderFactory.
     */
    val viewModelLazy: Lazy<OnlineOrdersRetailViewModel> = createViewModelLazy(
        OnlineOrdersRetailViewModel::class,
        { ownerLazy.value.viewModelStore },
        {
            val owner = ownerLazy.value
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty)
        },
        {
            val owner = ownerLazy.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    val viewModel: OnlineOrdersRetailViewModel by viewModelLazy

    override fun getMenuResId(): Int = R.menu.menu_online_orders_retail

    /**
     * Assigned in onCreateView, so onQuerySubmitted and the refresh listener must not run before
     * the view exists.
     */
    private lateinit var binding: FragmentOnlineOrdersRetailBinding

    /**
     * Every change in the query text runs the full submit path, including a sync when the text is
     * cleared.
     */
    override fun onQueryChanged(query: String) {
        onQuerySubmitted(query)
    }

    override fun onQuerySubmitted(query: String) {
        // The spinner shows until onDone runs. For an empty query it is hidden right after sync()
        // is called, without waiting for the sync to finish. For a non-empty query the search
        // invokes onDone.
        binding.refreshLayout.isRefreshing = true
        // postValue delivers the value on the main thread later, so observers see the query after
        // this call returns.
        viewModel.onlineOrdersFilter.postValue(query)
        val onDone: () -> Unit = { binding.refreshLayout.isRefreshing = false }
        if (query.isEmpty()) {
            viewModel.sync()
            onDone()
        } else {
            viewModel.search(query, onDone)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before inflation so the base class hides the barcode button for this screen.
        barcodeButtonVisible = false

        binding = DataBindingUtil.inflate<FragmentOnlineOrdersRetailBinding>(
            inflater, R.layout.fragment_online_orders_retail, container, false
        ).apply {
            setState(viewModel)
            // Using the view lifecycle stops binding observers when the view is destroyed, even if
            // the fragment survives.
            lifecycleOwner = viewLifecycleOwner

            refreshLayout.apply {
                setOnRefreshListener { viewModel.sync() }
            }
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The current statuses are sent as their int codes, so two selected statuses become a
        // two-element array.
        if (item.itemId == R.id.filter) {
            findNavController().navigate(
                ActionToOnlineOrdersRetailFilterFragment(
                    viewModel.statusFilter.map { it.code }.toIntArray()
                )
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.let { activity ->
                activity.showErrorSnackbar(it)
            }
        })

        // Each returned code is mapped back with fromCode. The !! throws if a code has no matching
        // status. The new list replaces the old filter before the resync.
        setFragmentResultListener("FILTER_KEY") { _, bundle ->
            val filter =
                bundle.get("FILTERS_BUNDLE") as OnlineOrdersRetailFilterViewModel.Filters
            viewModel.statusFilter =
                filter.statuses.map { OnlineOrderStatusType.fromCode(it)!! }.toMutableList()
            viewModel.sync()
        }

        setFragmentResultListener("OrdersListRefreshResult") { _: String, _: Bundle ->
            viewModel.sync()
        }

        // Enabled from the start, so back presses always go to the view model. The callback is
        // tied to the view lifecycle. The cast expects the context to be Hilt's fragment context
        // wrapper.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                context?.let { viewModel.onExitRequested(it as FragmentContextWrapper) }
            }
        }.also { requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it) }

        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            // Navigation runs before finish() so the enter activity is started before this
            // activity closes.
            findNavController().navigate(GlobalDirections.toEnterActivity())
            requireActivity().finish()
        })
    }
}

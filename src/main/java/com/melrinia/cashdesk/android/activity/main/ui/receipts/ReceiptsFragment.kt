/*
 * Runs the receipts list screen by binding a ReceiptsViewModel to the inflated layout and turning
 * menu actions, search queries and filter results into view-model calls. Sync, delete-synced and
 * non-empty search turn the refresh spinner on and give the view model a RefreshStopper that turns
 * it off, so the binding must exist before any of them run. The filter and search screens report
 * back through fragment results under fixed string keys. A back press asks the view model to exit,
 * and its exit event opens the entry activity and finishes this one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.onlineorders.CallbackDispatcher
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.permission.Permission
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.binding2.FragmentReceiptsBinding
import app.ui.period.DocumentsFilter
import app.base.EventObserver
import app.receipts.HiltReceiptsFragment
import app.receipts.ReceiptsFilterNavAction
import app.receipts.ReceiptsViewModel
import app.util.AppSettings
import app.util.hideKeyboardFromView
import app.util.showErrorSnackbar
import javax.inject.Inject

@AndroidEntryPoint
class ReceiptsFragment: HiltReceiptsFragment() {

    /**
     * Read only to decide whether the delete-synced menu item is shown.
     */
    @Inject lateinit var userContext: UserContext

    internal val viewModel: ReceiptsViewModel by viewModels()

    /**
     * Assigned in onCreateView; RefreshStopper reads it, so a stopper invoked before inflation
     * would throw.
     */
    lateinit var binding: FragmentReceiptsBinding

    /**
     * Reset to false each time the view is recreated.
     */
    var searchExpanded = false

    override fun getMenuResId(): Int {
        return R.menu.menu_receipts
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options-menu callbacks below are not called for this fragment.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        searchExpanded = false
        // Using viewLifecycleOwner lets the layout's data bindings stop observing when the view is
        // destroyed, even though the fragment lives on.
        binding = FragmentReceiptsBinding.inflate(inflater, container, false).apply {
            this.model = viewModel
            this.lifecycleOwner = viewLifecycleOwner
        }

        binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 5))

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menu.findItem(R.id.send_report).isVisible = run { true }
        // The send-report item is always visible, but delete-synced appears only with the
        // RECEIPTS_REMOVE permission.
        menu.findItem(R.id.delete_synced).isVisible = userContext.hasPermission(Permission.RECEIPTS_REMOVE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sync -> {
                // The spinner stays on until the view model invokes the stopper it is given.
                binding.refreshLayout.isRefreshing = true
                val stopRefresh = RefreshStopper(this)
                viewModel.syncWithServer(stopRefresh)
                return true
            }
            R.id.delete_synced -> {
                binding.refreshLayout.isRefreshing = true
                val stopRefresh = RefreshStopper(this)
                viewModel.deleteSynced(stopRefresh)
                return true
            }
            R.id.send_report -> {
                this.findNavController().navigate(ActionOnlyNavDirections(R.id.action_nav_receipts_to_reportSendReportFragment))
                return true
            }
            R.id.filter -> {
                // The current statuses and sync statuses are passed as int code arrays; the
                // selected receipt types are not passed.
                val action = ReceiptsFilterNavAction(
                    viewModel.selectedStatuses.map { it.code }.toIntArray(),
                    viewModel.selectedSyncStatuses.map { it.code }.toIntArray()
                )
                findNavController().navigate(action)
                return true
            }
        }
        // Items not matched above fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        val root = requireView()
        // Hides the soft keyboard whenever the screen is paused.
        root.hideKeyboardFromView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        run { true }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            val act = this.activity
            if (act != null) {
                showErrorSnackbar(act, it)
            }
        })

        // Codes come back as ints and are mapped to enums; an unrecognised status or sync-status
        // code makes the !! throw, after which nothing reloads.
        setFragmentResultListener("FILTER_KEY") { key, bundle ->
            val updatedFilters = bundle.get("FILTERS_BUNDLE") as ReceiptsFilterViewModel.Filters
            viewModel.selectedStatuses = updatedFilters.receiptStatuses.map { ReceiptStatus.fromCode(it)!! }.toMutableList()
            viewModel.selectedSyncStatuses = updatedFilters.syncStatuses.map { SyncStatus.fromCode(it)!! }.toMutableList()
            viewModel.selectedTypes = updatedFilters.receiptTypes.map { ReceiptType.fromCode(it) }.toMutableList()
            viewModel.loadData()
        }

        // Replaces the view model's documents filter with the one chosen on the search screen.
        setFragmentResultListener("SEARCH KEY") { key, bundle ->
            viewModel.updateSearch(
                bundle["SEARCH BUNDLE"] as DocumentsFilter
            )
        }

        // Intercepts back for the view's lifecycle; the cast assumes the context is Hilt's wrapped
        // fragment context.
        val exitReciever = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val ctx = this@ReceiptsFragment.context
                if (ctx != null) {
                    viewModel.onExitRequested(ctx as ViewComponentManager.FragmentContextWrapper)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, exitReciever)
        // Finishing the activity after navigating keeps back from returning to this screen.
        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(GlobalDirections.toEnterActivity())
            requireActivity().finish()
        })
    }

    override fun onQuerySubmitted(query: String) {
        binding.refreshLayout.isRefreshing = true
        // postValue updates the query on the main thread later, not at once.
        viewModel.searchQuery.postValue(query)
        val stopRefresh = RefreshStopper(this)
        // loadData takes no callback, so the spinner is cleared right away instead of on
        // completion.
        if (query.isEmpty()) {
            viewModel.loadData()
            stopRefresh()
        } else {
            viewModel.search(query, stopRefresh)
        }
    }

    override fun onQueryChanged(query: String) {
        // Every text change runs the full submit path, so each edit starts a new load or search.
        onQuerySubmitted(query)
    }
}

/*
 * Shows the list of supply documents and connects its controls to SupplyDocumentsViewModel.
 * Pull-to-refresh, the add button, back presses and search text are passed to the view model.
 * Events the view model emits come back as snackbars, a delete confirmation dialog, navigation to
 * the document screen or an exit to the enter activity. The options menu holds a search view:
 * opening it hides the other menu items, and closing it restores them and reloads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentSupplyDocumentsBinding
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.supply.ActionSupplyDocumentsFragmentToSupplyDocumentFragment
import app.supply.BaseSupplyDocumentsFragment
import app.supply.SupplyDocumentsViewModel
import app.supply.deleteProceed
import app.supply.search
import kotlinx.coroutines.launch
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

class SupplyDocumentsFragment : BaseSupplyDocumentsFragment<FragmentSupplyDocumentsBinding>(FragmentSupplyDocumentsBinding::inflate, false) {
    /**
     * Assigned only in onCreateOptionsMenu when the search item is found, so reading it before the
     * menu is built throws UninitializedPropertyAccessException.
     */
    private lateinit var searchView: SearchView
    override val viewModel: SupplyDocumentsViewModel by viewModels()

    override fun setupListeners() {
        with (binding) {
            // The load runs in the view model's scope, so it keeps running even if the fragment's
            // view is destroyed first.
            refreshLayout.setOnRefreshListener { viewModel.viewModelScope.launch { viewModel.load(null) } }
            fab.setOnClickListener { viewModel.onAddDocumentClick() }
        }
        // Registered with viewLifecycleOwner, so it is removed with the view; being enabled, it
        // takes every back press, and the default back navigation never runs while it is active.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the fragment is detached, context is null and the back press does nothing.
                context?.let { viewModel.onExitRequested(it as ViewComponentManager.FragmentContextWrapper) }
            }
        })
    }

    override fun observeViewModel() {
        // Any result under this key triggers load(null); the request key and the bundle are both
        // ignored.
        setFragmentResultListener("RefreshResult") { _, _ -> viewModel.viewModelScope.launch { viewModel.load(null) } }
        viewModel.actionEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(ActionSupplyDocumentsFragmentToSupplyDocumentFragment(false))
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message: String -> activity?.let { showErrorSnackbar(it, message) } })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message: String -> activity?.let { showMessageSnackbar(it, message) } })
        // Deletion is two steps: this event only asks the user, and deleteProceed runs only from
        // the Yes button, while No closes the dialog with no action.
        viewModel.documentEvent.observe(viewLifecycleOwner, EventObserver { entity: DocumentEntity ->
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.inventory_delete)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes) { _, _ -> viewModel.viewModelScope.launch { viewModel.deleteProceed(entity) } }
                .create().show()
        })
        // Finishing after navigating removes this activity from the task, so back from the enter
        // activity does not return here.
        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(GlobalDirections.toEnterActivity())
            requireActivity().finish()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the search view is never set
        // up.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_displacement, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (searchItem != null) {
            // Both !! assertions throw if the menu item has no action view, or if that view has no
            // child with this id.
            searchView = searchItem.actionView!!.findViewById<SearchView>(R.id.searchView)!!
            searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Each submit or text change launches a separate coroutine, and both handlers
                    // return true to mark the event as handled.
                    viewModel.viewModelScope.launch { viewModel.search(query) }
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.viewModelScope.launch { viewModel.search(newText) }
                    return true
                }
            })
            // Returning false from the helper lets SearchView carry out its own collapse after the
            // menu is restored.
            searchView.setOnCloseListener {
                onSearchViewCloseListener(menu, searchItem)
            }
            searchView.setOnSearchClickListener {
                onSearchViewSearchClickListener(menu, searchItem)
            }
            // The barcode button of the shared search layout stays hidden on this screen
            val cameraSearchView = searchItem.actionView!!.findViewById<ImageButton>(R.id.barcodeButton)!!
            cameraSearchView.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when(item.itemId) {
            // Returning true consumes the click, so the superclass never sees the filter item.
            R.id.menu_item_filter -> { findNavController().navigate(ActionSupplyDocumentsFragmentToSupplyDocumentFragment(false)); true }
            else -> super.onOptionsItemSelected(item)
        }

    // While searching the other menu items are hidden; closing the search shows them and reloads the whole list.
    private fun onSearchViewCloseListener(menu: Menu, searchItem: MenuItem): Boolean {
        // Menu.NONE is group id 0, which covers every item added without an explicit group.
        menu.setGroupVisible(Menu.NONE, true)
        searchItem.isVisible = true
        viewModel.viewModelScope.launch { viewModel.load(null) }
        return false
    }

    private fun onSearchViewSearchClickListener(menu: Menu, searchItem: MenuItem) {
        // The search item is made visible again after its group is hidden, so it is the only item
        // left showing while the search is open; doing these two steps in the other order would
        // hide it as well.
        menu.setGroupVisible(Menu.NONE, false)
        searchItem.isVisible = true
    }

    companion object {
        const val REQUEST_NONE = 0

    }
}

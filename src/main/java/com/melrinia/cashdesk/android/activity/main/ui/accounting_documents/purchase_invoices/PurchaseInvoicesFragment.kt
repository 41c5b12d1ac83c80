/*
 * Lists purchase invoices through data binding. A search view in the action bar sends each
 * submitted or changed query to the view model's search; closing it brings the menu back and
 * reloads. The filter item passes the current dates to a dialog, which returns new ones under
 * "FILTER_RESULT". A "RefreshResult" from other screens reloads the list. Swipe-to-refresh syncs
 * with the server, and a long-pressed invoice asks before it is deleted. Listeners and observers
 * are set in onViewCreated and tied to the view lifecycle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentPurchaseInvoicesBinding
import app.displacement.ButtonClickHandler
import app.enter.DialogClickHandler
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch
import purchaseinvoice.HiltPurchaseInvoicesFragment
import purchaseinvoice.PurchaseInvoiceAction
import purchaseinvoice.PurchaseInvoicesFilterAction
import purchaseinvoice.PurchaseInvoicesViewModel
import purchaseinvoice.search

/**
 * Purchase invoices of the period (two weeks by default), synced from the server; search, period
 * filter, a new invoice, delete on long press.
 */
class PurchaseInvoicesFragment : HiltPurchaseInvoicesFragment() {

    /**
     * Renames the JVM getter so it does not clash with the explicit getViewModel() below.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: PurchaseInvoicesViewModel by viewModels()
    private lateinit var binding: FragmentPurchaseInvoicesBinding

    fun getViewModel(): PurchaseInvoicesViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the fragment's menu callbacks are called at all.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_displacement, menu)
        // If the shared menu has no search item, search wiring is skipped and the filter item
        // still works.
        val searchItem = menu.findItem(R.id.action_search) ?: return
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The !! operators throw if the action view or its SearchView is missing from the layout.
        val searchView = searchItem.actionView!!.findViewById<SearchView>(R.id.searchView)!!
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning true marks the query as handled, so the SearchView starts no search
                // activity of its own.
                viewModel.viewModelScope.launch { viewModel.search(query) }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.viewModelScope.launch { viewModel.search(newText) }
                return true
            }
        })
        // When search opens, ButtonClickHandler gets the menu and the search item.
        searchView.setOnSearchClickListener(ButtonClickHandler(this, 1, menu, searchItem))
        // Makes every item in the Menu.NONE group visible and reloads with no query. Returning
        // false keeps SearchView's default close: clear the text and collapse.
        searchView.setOnCloseListener {
            menu.setGroupVisible(Menu.NONE, true)
            viewModel.viewModelScope.launch { viewModel.load(null) }
            false
        }
        // The shared search layout has a barcode button, which this screen hides.
        searchItem.actionView!!.findViewById<ImageButton>(R.id.barcodeButton)!!.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_filter) {
            // Starts the filter from the current range; the chosen range comes back through
            // "FILTER_RESULT".
            findNavController().navigate(PurchaseInvoicesFilterAction(viewModel.startDate, viewModel.endDate))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_invoices, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Swipe calls syncData, a server sync, not the local load used by the result listeners.
        binding.refreshLayout.setOnRefreshListener { viewModel.syncData() }
        binding.addButton.setOnClickListener { findNavController().navigate(PurchaseInvoiceAction(false)) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { activity?.showMessageSnackbar(it) })
        // Asks before deleting. The invoice goes to DialogClickHandler, which acts only on yes.
        viewModel.invoiceEvent.observe(viewLifecycleOwner, EventObserver { invoice ->
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.inventory_delete)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, DialogClickHandler(7, this, invoice))
                .create().show()
        })
        setFragmentResultListener("RefreshResult") { _, _ ->
            viewModel.viewModelScope.launch { viewModel.load(null) }
        }
        // getLong returns 0 for a missing key, so a bundle without "dateFrom" sets startDate to 0.
        // Both dates are set before load runs.
        setFragmentResultListener("FILTER_RESULT") { _, bundle ->
            viewModel.startDate = bundle.getLong("dateFrom")
            viewModel.endDate = bundle.getLong("dateTo")
            viewModel.viewModelScope.launch { viewModel.load(null) }
        }
    }

    companion object {
        const val RESULT_CODE = 0
    }
}

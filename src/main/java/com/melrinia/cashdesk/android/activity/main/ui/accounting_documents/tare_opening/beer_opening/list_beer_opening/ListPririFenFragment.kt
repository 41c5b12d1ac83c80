/*
 * Filtering here is a plain call to the view model's filterItems rather than a launched load.
 * Typed text, a camera scan submitted through the search view and a hardware scan all reach it.
 * Closing the search and pulling to refresh each get their own PririFenRefreshListener built on
 * this fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentListBeerOpeningBinding
import app.main.MainViewModel
import app.pririfen.ListPririFenBaseFragment
import app.pririfen.ListPririFenToScanBarcodeDirections
import app.pririfen.ListPririFenViewModel
import app.pririfen.PririFenRefreshListener
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R

/**
 * Bottled beer of the trade object that can be opened (EGAIS), synced from the server; filtered by
 * a typed or scanned barcode; a row opens the bottle-opening screen.
 */
class ListPririFenFragment : ListPririFenBaseFragment() {

    /**
     * Public and scoped to this fragment, so code outside the class can reach the same instance.
     */
    val viewModel: ListPririFenViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Kept as a field because onCreateView wires the swipe-refresh listener through it.
     */
    private lateinit var binding: FragmentListBeerOpeningBinding
    /**
     * Assigned only in onCreateOptionsMenu; the scan result listener below depends on that
     * assignment.
     */
    private lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_menu, menu)
        // Without a search item, none of the search wiring below is set up.
        val searchItem = menu.findItem(R.id.action_search) ?: return
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The action view must contain a SearchView with this id; otherwise the !! throws.
        searchView = searchItem.actionView!!.findViewById<SearchView>(R.id.searchView)!!
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        // Both submit and every keystroke filter at once, and each returns true to mark the event
        // as handled.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.filterItems(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.filterItems(newText)
                return true
            }
        })
        // Closing the search gets its own PririFenRefreshListener instance, separate from the
        // swipe-refresh one.
        searchView.setOnCloseListener(PririFenRefreshListener(this))
        searchItem.actionView!!.findViewById<ImageButton>(R.id.barcodeButton)!!.setOnClickListener {
            findNavController().navigate(ListPririFenToScanBarcodeDirections())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_beer_opening, container, false)
        binding.setPageState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Pulling to refresh uses a second PririFenRefreshListener, also built on this fragment.
        binding.swipeRefresh.setOnRefreshListener(PririFenRefreshListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        // Submitting the scanned code through setQuery sends it through onQueryTextSubmit into
        // filterItems and also shows it in the field.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle -> searchView.setQuery(bundle.getString("barcode"), true) }
        // Hardware scans filter directly, leaving the search field's text unchanged.
        mainViewModel.scannerResult.observe(viewLifecycleOwner) { viewModel.filterItems(it) }
    }
}

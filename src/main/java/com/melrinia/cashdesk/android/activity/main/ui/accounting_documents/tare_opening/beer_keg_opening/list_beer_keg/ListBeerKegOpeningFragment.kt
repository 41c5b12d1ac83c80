/*
 * The list is filled by the view model's load(query), with one coroutine launched per call on
 * viewModelScope. Each time the view is created, a sync of kegs also starts on Dispatchers.IO.
 * Typed text, a camera scan submitted into the search view, a hardware scan and a "RefreshResult"
 * from a child screen all end in search, and the last of these passes null. When the view model
 * emits its loadState event, the fragment navigates to the keg opening screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg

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
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentListBeerKegOpeningBinding
import app.displacement.ButtonClickHandler
import app.main.MainViewModel
import app.talsalin.HiltFragment
import app.talsalin.ListBeerKegOpeningViewModel
import app.talsalin.ToBeerKegOpeningDirections
import app.talsalin.ToScanBarcodeDirections
import app.talsalin.syncBeerKegsContinuation
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Opened beer kegs of the trade object (EGAIS), synced from the server on opening; search by name
 * or scanned code; the button opens another keg.
 */
class ListBeerKegOpeningFragment : HiltFragment() {

    /**
     * Renames the JVM getter of this delegated property so it does not clash with the getViewModel
     * function declared below.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: ListBeerKegOpeningViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var searchView: SearchView

    /**
     * Exposes the fragment-scoped view model to code outside this class.
     */
    fun getViewModel(): ListBeerKegOpeningViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_menu, menu)
        // Without a search item, none of the search wiring below is set up, and searchView stays
        // unassigned.
        val searchItem = menu.findItem(R.id.action_search) ?: return
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The action view must contain a SearchView with this id; otherwise the !! throws.
        searchView = searchItem.actionView!!.findViewById<SearchView>(R.id.searchView)!!
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        // Both submit and every keystroke start a new load, and each returns true to mark the
        // event as handled.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = search(query)
            override fun onQueryTextChange(newText: String): Boolean = search(newText)
        })
        searchView.setOnSearchClickListener(ButtonClickHandler(this, 6, menu, searchItem))
        // Shows every item of the default menu group again and reloads without a query. Returning
        // false lets SearchView also clear and close itself as usual.
        searchView.setOnCloseListener {
            menu.setGroupVisible(Menu.NONE, true)
            search(null)
            false
        }
        // Opens the camera scanner; its answer arrives under "ScanBarcodeFragmentResult" below.
        searchItem.actionView!!.findViewById<ImageButton>(R.id.barcodeButton)!!.setOnClickListener {
            findNavController().navigate(ToScanBarcodeDirections())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentListBeerKegOpeningBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_beer_keg_opening, container, false)
        binding.setItem(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.loadState.observe(viewLifecycleOwner, EventObserver { findNavController().navigate(ToBeerKegOpeningDirections()) })
        // setQuery with submit true passes the scanned code through onQueryTextSubmit into search.
        // This relies on searchView having been assigned by the menu.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle -> searchView.setQuery(bundle.getString("barcode"), true) }
        // Hardware scans call search directly, without writing into the search field.
        mainViewModel.scannerResult.observe(viewLifecycleOwner) { search(it) }
        setFragmentResultListener("RefreshResult") { _, _ -> search(null) }
        // Runs on the IO dispatcher in the view model's scope, so the sync continues if the view
        // is destroyed and starts again each time the view is recreated.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.syncBeerKegsContinuation() }
    }

    /**
     * Each call launches its own load; earlier loads are not cancelled here. Returning true lets
     * the query listeners report the event as handled.
     */
    private fun search(value: String?): Boolean {
        viewModel.viewModelScope.launch { viewModel.load(value) }
        return true
    }

    companion object {
        const val count = 0
    }
}

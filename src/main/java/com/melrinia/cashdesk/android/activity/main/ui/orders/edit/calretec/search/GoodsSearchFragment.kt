/*
 * Lets the user find goods either by typing a query into a toolbar SearchView or by a scanned
 * barcode, and turns view model events into snackbars and navigation. Typed text goes to
 * viewModel.updateSearchQuery. Barcodes come from the activity-wide MainViewModel.scannerResult or
 * from the scan screen's fragment result; both have CR/LF removed before loadCalretec is called
 * with true. View model events open the scanner, open item details or leave to the enter activity.
 * The back button is handed to viewModel.onExitRequested instead of the default back navigation.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.base.EventObserver
import app.binding2.FragmentGoodsSearchBinding
import app.format.PaddedDividerDecoration
import app.goods.search.ActionGoodsSearchFragmentToGoodInfoFragment
import app.goods.search.ActionGoodsSearchFragmentToScanBarcodeFragment
import app.goods.search.GoodsSearchHiltBase
import app.goods.search.GoodsSearchViewModel
import app.goods.search.loadCalretec
import app.goods.search.updateSearchQuery
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.main.MainViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import java.util.regex.Pattern

/**
 * Форма, в которой пользователю предлагается найти номенклатуру в базе данных по заданному поисковому
 * запросу или все номенклатуры по введённому контрольному штрих-коду.
 */
@AndroidEntryPoint
@SuppressLint("RestrictedApi")
class GoodsSearchFragment : GoodsSearchHiltBase() {

    /**
     * Scoped to this fragment, while mainViewModel is shared with the host activity so barcodes
     * scanned at activity level reach this screen.
     */
    private val viewModel: GoodsSearchViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var binding: FragmentGoodsSearchBinding

    private var customSearchItem: MenuItem? = null
    /**
     * Assigned only when the menu contains action_custom_search, so searchMenuItem and searchView
     * stay uninitialized otherwise.
     */
    private lateinit var searchMenuItem: MenuItem
    private lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the search view is never set up.
        setHasOptionsMenu(true)
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_goods_search, menu)
        customSearchItem = menu.findItem(R.id.action_custom_search)
        val searchItem = menu.findItem(R.id.action_custom_search)

        val manager = requireActivity()
            .getSystemService(Context.SEARCH_SERVICE) as SearchManager

        if (searchItem != null) {

            searchMenuItem = menu.findItem(R.id.action_custom_search)
            // The item's action layout must hold a SearchView with id searchView, or the non-null
            // assertion or the cast fails.
            searchView = searchMenuItem.actionView!!.findViewById<View>(R.id.searchView) as SearchView
            searchView.setSearchableInfo(manager.getSearchableInfo(requireActivity().componentName))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextChange(newText: String): Boolean {
                    // Each keystroke starts its own coroutine in viewModelScope, so the update
                    // finishes after this returns and can outlive the fragment's view.
                    viewModel.viewModelScope.launch { viewModel.updateSearchQuery(newText) }
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.viewModelScope.launch { viewModel.updateSearchQuery(query) }

                    searchView.clearFocus()
                    // Returning true marks the submit as handled, so the SearchView does not run
                    // its default search action.
                    return true
                }
            })

            // A click on the action view is routed through onOptionsItemSelected as if the menu
            // item itself had been tapped.
            searchMenuItem.actionView!!.setOnClickListener {
                onOptionsItemSelected(searchMenuItem)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = FragmentGoodsSearchBinding.inflate(inflater, container, false)
        // Binding the view model into the layout with the view lifecycle owner lets
        // LiveData-backed bindings refresh on their own.
        binding = root.apply {
            setItem(viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        binding.recyclerView.addItemDecoration(PaddedDividerDecoration(requireContext()))
        // Forces the options menu to be rebuilt, so onCreateOptionsMenu runs again and wires the
        // search view for this view instance.
        requireActivity().invalidateOptionsMenu()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showMessageSnackbar(it)
        })

        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            // The event's value is ignored; any emission opens the barcode scanner screen.
            findNavController().navigate(ActionGoodsSearchFragmentToScanBarcodeFragment())
        })

        viewModel.selection.observe(viewLifecycleOwner, EventObserver {
            // The selected value is passed to the details screen as its nomenclature data
            // argument.
            findNavController().navigate(ActionGoodsSearchFragmentToGoodInfoFragment().setNomenclatureData(it))
        })

        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            // Navigates first and only then finishes the current activity.
            findNavController().navigate(GlobalDirections.toEnterActivity())
            requireActivity().finish()
        })

        mainViewModel.scannerResult.observe(viewLifecycleOwner) { barcode ->
            val matcher = Pattern.compile("[\\n\\r]").matcher(barcode)
            // For example "ABC123\r\n" becomes "ABC123"; unlike the fragment result path below, an
            // empty result is still passed on.
            val formattedBarcode = matcher.replaceAll("")
            viewModel.viewModelScope.launch { viewModel.loadCalretec(formattedBarcode, true) }
        }

        // The request key "ScanBarcodeFragmentResult" and the bundle key "barcode" must match what
        // the scan screen sets.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            val scannerResult = bundle.getString("barcode")
            // Переводы строк удаляются до проверки на пустоту
            val formattedBarcode = scannerResult?.let {
                val matcher = Pattern.compile("[\\n\\r]").matcher(it)
                matcher.replaceAll("")
            }
            // A null result, or one like "\n" that is empty after stripping, loads nothing.
            if (!formattedBarcode.isNullOrEmpty()) {
                viewModel.viewModelScope.launch { viewModel.loadCalretec(formattedBarcode, true) }
            }
        }

        // Обработчик нажатия аппаратной кнопки назад.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If the fragment is detached, context is null and the handler returns without
                // requesting exit; otherwise the context must be the Hilt fragment wrapper.
                viewModel.onExitRequested((context ?: return) as FragmentContextWrapper)
            }
        }

        // Registered with the view lifecycle owner, so it is removed when the view is destroyed,
        // and created enabled, so it replaces the default back behavior while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    companion object {
        const val SEARCH_INDEX = 0
    }
}

/*
 * Shows a searchable list of displacement documents, with swipe-to-refresh, an add button, delete
 * confirmation and exit on back. Search text, close and refresh requests all call viewModel.load
 * on the view model's coroutine scope, while view model LiveData events drive navigation,
 * snackbars, the delete dialog and exit. A swipe does not reload directly: it posts an empty
 * "RefreshResult" fragment result, which the listener registered in onViewCreated turns into
 * load(null). The onCreateOptionsMenu wiring runs only because onCreate has already enabled the
 * options menu.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.base.EventObserver
import app.binding2.FragmentDisplacementDocumentsBinding
import app.displacement.ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment
import app.displacement.BaseDisplacementDocumentsFragment
import app.displacement.DeleteProceedCoroutine
import app.displacement.DisplacementDocumentsViewModel
import app.inventories.ActionInventoriesToInventory
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

@AndroidEntryPoint
class DisplacementDocumentsFragment : BaseDisplacementDocumentsFragment() {

    companion object {
        const val FRAGMENT_REQUEST_CODE = 0
    }

    /**
     * Scoped to this fragment, so loads launched on its viewModelScope keep running across view
     * recreation.
     */
    val viewModel: DisplacementDocumentsViewModel by viewModels()

    private lateinit var binding: FragmentDisplacementDocumentsBinding
    private lateinit var searchView: SearchView
    /**
     * Tracks only the latest text-change load; loads from submit, close and refresh are not stored
     * here, so typing never cancels them.
     */
    private var searchJob: Job? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)  // необходимо для работы searchView
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_displacement, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager

        // Without the search item none of the search wiring happens and the searchView field stays
        // uninitialised.
        if (searchItem != null) {
            // Both !! and the cast require the action layout to contain a SearchView with this id;
            // otherwise menu creation throws.
            val searchView = searchItem.actionView!!.findViewById<View>(R.id.searchView) as SearchView
            this.searchView = searchView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.viewModelScope.launch { viewModel.load(query) }
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Each keystroke starts a separate load on the view model scope; the previous
                    // keystroke's load is cancelled first, so only the current text's result is shown.
                    searchJob?.cancel()
                    searchJob = viewModel.viewModelScope.launch { viewModel.load(newText) }
                    return true
                }
            })

            // Restores the menu items hidden on search click and reloads with a null query;
            // returning false keeps SearchView's default close handling.
            searchView.setOnCloseListener {
                menu.setGroupVisible(Menu.NONE, true)
                searchItem.isVisible = true
                viewModel.viewModelScope.launch {
                    viewModel.load(null)
                }
                false
            }

            searchView.setOnSearchClickListener {
                // The search item sits in the same default group, so it is hidden here too and
                // must be shown again.
                menu.setGroupVisible(Menu.NONE, false) // hide all other menu items
                searchItem.isVisible = true // show search item
            }

            // The action layout is shared and includes a barcode button, which this screen does
            // not offer.
            searchItem.actionView!!.findViewById<ImageButton>(R.id.barcodeButton)!!.isVisible = false
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_displacement_documents, container, false)
        binding.refreshState = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The swipe only sends a result; the actual reload happens in the "RefreshResult" listener
        // below.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.viewModelScope.launch {
                setFragmentResult("RefreshResult", bundleOf())
            }
        }
        // Opens the document screen through the generated action with its flag argument set to
        // false.
        binding.addButton.setOnClickListener { findNavController().navigate(
            ActionDisplacementDocumentsFragmentToDisplacementDocumentFragment(false)
        ) }
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any sender of "RefreshResult" on this fragment manager reloads the list with a null
        // query, including this fragment's own swipe.
        setFragmentResultListener("RefreshResult") { _, _ ->
            viewModel.viewModelScope.launch {
                viewModel.load(null)
            }
        }
        // The event payload is ignored; each event simply navigates to the inventory screen.
        viewModel.messages.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(ActionInventoriesToInventory(false))
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showMessageSnackbar(it)
        })
        // Nothing is deleted until the user confirms; "no" only dismisses, "yes" runs
        // DeleteProceedCoroutine for the emitted document.
        viewModel.selectedDocument.observe(viewLifecycleOwner, EventObserver { document ->
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.inventory_delete)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes) { _, _ ->
                    viewModel.viewModelScope.launch { DeleteProceedCoroutine(viewModel, document).run() }
                }
                .create()
            dialog.show()
        })
        // Bound to the view lifecycle, so the callback is removed with the view; while enabled it
        // fully replaces default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    // Skipped if the fragment is detached; the cast assumes the Hilt-wrapped
                    // fragment context and throws for any other context.
                    context?.let { viewModel.onExitRequested(it as FragmentContextWrapper) }
                }
            }
        )

        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            // Starts the enter screen, then finishes the current activity so back cannot return to
            // it.
            findNavController().navigate(GlobalDirections.toEnterActivity())
            requireActivity().finish()
        })
    }
}

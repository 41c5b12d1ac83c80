/*
 * Shows the purchase orders list bound to its view model and turns user actions into view model
 * calls or navigation. Tapping the fab adds a document, while pull-to-refresh and a
 * "RefreshResult" fragment result reload the list. The view model's events drive navigation: a new
 * document id opens that document, and an exit event opens the enter activity and finishes this
 * one. Back presses go to the view model instead of popping the stack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.binding2.FragmentPurchaseOrdersBinding
import com.melrinia.cashdesk.android.activity.GlobalDirections
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.base.EventObserver
import kotlinx.coroutines.launch
import app.nav.ActionNavAccountingDocumentsToPurchaseOrderFragment
import app.nav.addPurchaseOrderDocument
import app.nav.HiltFragment
import app.nav.PurchaseOrdersViewModel

@AndroidEntryPoint
class PurchaseOrdersFragment : HiltFragment() {

    lateinit var binding: FragmentPurchaseOrdersBinding

    private val viewModel: PurchaseOrdersViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here so the lateinit property is ready before onViewCreated registers its
        // observers.
        binding = FragmentPurchaseOrdersBinding.inflate(inflater, container, false).apply {
            setModel(viewModel)
            // Ties the binding's LiveData observation to the view's lifecycle, not the fragment's.
            lifecycleOwner = viewLifecycleOwner

            fab.setOnClickListener {
                // Runs in viewModelScope, so the add survives the view being destroyed mid-call.
                viewModel.viewModelScope.launch { viewModel.addPurchaseOrderDocument() }
            }

            refreshLayout.setOnRefreshListener { viewModel.viewModelScope.launch { viewModel.load() } }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any result under this key triggers a reload, and the bundle is ignored.
        setFragmentResultListener("RefreshResult") { _, _ ->
            viewModel.viewModelScope.launch { viewModel.load() }
        }

        viewModel.addedDocumentId.observe(viewLifecycleOwner, EventObserver { documentId: Long ->
            findNavController().navigate(ActionNavAccountingDocumentsToPurchaseOrderFragment(documentId, null))
        })

        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(GlobalDirections.toEnterActivity())
            // Finishing after navigating leaves no way back to this activity.
            requireActivity().finish()
        })

        // Enabled from creation, so it takes over every back press while the view is alive.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The view model expects the Hilt fragment context wrapper
                context?.let { viewModel.onExitRequested(it as FragmentContextWrapper) }
            }
        }

        // Bound to viewLifecycleOwner so the callback is removed with the view and not added twice
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}

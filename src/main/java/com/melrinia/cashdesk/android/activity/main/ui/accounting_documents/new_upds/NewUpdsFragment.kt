/*
 * Runs a screen whose data comes from NewUpdsViewModel, bound to the layout through data binding.
 * Data reloads on pull-to-refresh and whenever a "RefreshResult" fragment result arrives. Errors
 * from the view model appear as a snackbar. Its exit event opens the enter activity and finishes
 * this one, and back presses go to the view model instead of the default back handling.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.accounting.newupds.NewUpdsFragmentBase
import app.accounting.newupds.NewUpdsViewModel
import app.base.EventObserver
import app.binding2.FragmentNewUpdsBinding
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.GlobalDirections
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.launch

class NewUpdsFragment : NewUpdsFragmentBase() {

    private lateinit var binding: FragmentNewUpdsBinding
    private val viewModel: NewUpdsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewUpdsBinding.inflate(inflater, container, false).also {
            it.setItem(viewModel)
            // Ties binding observations to the view's lifecycle, so they stop when the view is
            // destroyed even if the fragment is kept.
            it.lifecycleOwner = viewLifecycleOwner
            it.refreshLayout.setOnRefreshListener { viewModel.loadData() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        // Any fragment that sets a result under this key triggers a reload; the key and bundle are
        // ignored.
        setFragmentResultListener("RefreshResult") { _, _ ->
            viewModel.viewModelScope.launch { viewModel.loadData() }
        }
        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(GlobalDirections.toEnterActivity())
            // Finishing after navigating removes this activity from the task, so going back cannot
            // return to it.
            requireActivity().finish()
        })
        // Enabled from the start and removed with the view, this callback takes every back press
        // while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The fragment's context is the Hilt wrapper the view model expects
                context?.let { viewModel.onExitRequested(it as FragmentContextWrapper) }
            }
        })
    }
}

/*
 * Shows the inventory list and connects its add button, pull-to-refresh and view model events to
 * navigation, snackbars and a delete confirmation. onCreateView inflates the data-bound layout
 * with the view model as its state. onViewCreated then subscribes to the view model's events and
 * takes over the back button, all tied to the view lifecycle so they end with the view. Reloads
 * run in the view model's scope, started by a pull or by a "RefreshResult" fragment result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.binding2.FragmentInventoriesBinding
import app.base.EventObserver
import app.inventories.ActionInventoriesToInventory
import app.inventories.InventoriesFragmentBase
import app.inventories.InventoriesViewModel
import app.inventories.deleteInventoryCoroutine
import kotlinx.coroutines.launch
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

@AndroidEntryPoint
class InventoriesFragment : InventoriesFragmentBase() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: InventoriesViewModel by viewModels()
    /**
     * Set in onCreateView, so touching it before then throws.
     */
    private lateinit var binding: FragmentInventoriesBinding
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentInventoriesBinding.inflate(inflater, container, false)
        binding.state = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.addButton.setOnClickListener {
            findNavController().navigate(ActionInventoriesToInventory(false))
        }
        binding.refreshLayout.setOnRefreshListener {
            // Runs in the view model's scope, so a reload keeps going if the view is destroyed
            // mid-load.
            viewModel.viewModelScope.launch {
                viewModel.load()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match the one the result sender uses; the bundle itself is ignored.
        setFragmentResultListener("RefreshResult") { _, _ ->
            viewModel.viewModelScope.launch {
                viewModel.load()
            }
        }

        viewModel.messages.observe(
            viewLifecycleOwner,
            EventObserver {
                // Leads to the same screen as the add button.
                findNavController().navigate(ActionInventoriesToInventory(false))
            })

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                // If the fragment is detached, activity is null and the snackbar is skipped.
                this.activity?.let { a -> showErrorSnackbar(a,it) }
            })

        viewModel.infoMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                this.activity?.let { a -> showMessageSnackbar(a,it) }
            })

        viewModel.openInventory.observe(
            viewLifecycleOwner,
            EventObserver {
                // This event asks for confirmation before deleting the inventory it carries; a
                // null listener on "No" just closes the dialog.
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.inventory_delete)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes) { _, _ ->
                        viewModel.viewModelScope.launch { deleteInventoryCoroutine(viewModel, it) }
                    }.create()
                    .show()
            })

        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    context?.let {
                        // The cast relies on Hilt wrapping this fragment's context and throws if
                        // it is not so wrapped.
                        viewModel.onExitRequested(it as FragmentContextWrapper)
                    }
                }
            }

        // Tied to viewLifecycleOwner, so it is removed with the view; while the view exists, it
        // takes every back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)


        viewModel.exitEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(
                    GlobalDirections.toEnterActivity())
                // Finishing the activity keeps back from returning to this screen.
                requireActivity().finish()
            })
    }

}

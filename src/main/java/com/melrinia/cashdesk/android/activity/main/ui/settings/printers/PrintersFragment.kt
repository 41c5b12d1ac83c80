/*
 * Builds the printer list by binding PrintersViewModel to the inflated layout. The floating button
 * opens the add screen with 0 as the printer id. A "RefreshResult" fragment result triggers
 * loadData so the list is read again.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.FragmentPrintersBindingImpl
import app.navigation.printers.ActionPrintersFragmentToAddPrinterFragment
import app.navigation.printers.PrintersFragmentBase
import app.navigation.printers.PrintersViewModel
import app.util.navigateSafely
import com.melrinia.cashdesk.android.activity.R

/** Receipt printers of the organisation; a tap edits one, the button adds one (printerId 0); a saved one reloads the list. */
class PrintersFragment : PrintersFragmentBase() {

    private val viewModel: PrintersViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentPrintersBindingImpl>(inflater, R.layout.fragment_printers, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // This list passes 0 where the register list passes -1. Each add screen's own convention
        // for "no existing id" has to be kept per destination.
        binding.fabButton.setOnClickListener { findNavController().navigateSafely(ActionPrintersFragmentToAddPrinterFragment(0L)) }
        // The key is shared with the other settings lists. The bundle content is ignored, so any
        // result under "RefreshResult" reloads the printers.
        setFragmentResultListener("RefreshResult") { _, _ -> viewModel.loadData() }
        return binding.root
    }
}

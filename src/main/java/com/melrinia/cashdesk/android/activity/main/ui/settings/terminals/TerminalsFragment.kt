/*
 * Inflates the terminal list and binds TerminalsViewModel to it. The add button navigates with 0
 * as the terminal id. A "RefreshResult" fragment result calls loadData so the list shows what the
 * add or edit screen saved.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.FragmentTerminalsBinding
import app.terminals.TerminalsFragmentBase
import app.terminals.TerminalsToAddTerminalDirections
import app.terminals.TerminalsViewModel
import app.util.navigateSafely
import com.melrinia.cashdesk.android.activity.R

/** Card terminals and SBP providers; a tap edits one, the button adds one (terminalId 0); a saved one reloads the list. */
class TerminalsFragment : TerminalsFragmentBase() {

    private val viewModel: TerminalsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentTerminalsBinding>(inflater, R.layout.fragment_terminals, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.addButton.setOnClickListener { findNavController().navigateSafely(TerminalsToAddTerminalDirections(0L)) }
        // The key must match the one the add and edit screens set. The bundle is ignored, so any
        // result under this key reloads the whole list.
        setFragmentResultListener("RefreshResult") { _, _ -> viewModel.loadData() }
        return binding.root
    }
}

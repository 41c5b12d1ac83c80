/*
 * Binds the trade object form to CreateEvneVexViewModel and reacts to its events.
 * closeEventLiveData opens a multi-choice dialog of tax systems. tradeObjectIdEventLiveData and
 * pickerEventLiveData both leave the screen, and errors become snackbars.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentCreateTradeObjectBinding
import app.evnevex.ActionClickListener
import app.evnevex.CreateEvneVexViewModel
import app.evnevex.TaxSystemChoiceListener
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import organizations.EditTradeObjectHiltFragment

/** A trade object of the organisation (org_id, trade_object_id): name, address, tax systems. */
class EditEvneVexFragment : EditTradeObjectHiltFragment() {

    private val viewModel: CreateEvneVexViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentCreateTradeObjectBinding>(inflater, R.layout.fragment_create_trade_object, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.closeEventLiveData.observe(viewLifecycleOwner, EventObserver {
            // Descriptions and checked flags are read from the view model by position, so the two
            // arrays must be the same length. Each toggle goes to TaxSystemChoiceListener and OK
            // goes to ActionClickListener, both holding the view model. The dialog is built anew
            // on every event.
            AlertDialog.Builder(requireActivity())
                .setMultiChoiceItems(viewModel.taxSystemDescriptions, viewModel.taxSystemChecked, TaxSystemChoiceListener(viewModel))
                .setPositiveButton(getString(R.string.ok), ActionClickListener(viewModel, 0))
                .show()
        })
        // Two different events end in the same navigateUp.
        viewModel.tradeObjectIdEventLiveData.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        viewModel.pickerEventLiveData.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        viewModel.errorEventLiveData.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        return binding.root
    }
}

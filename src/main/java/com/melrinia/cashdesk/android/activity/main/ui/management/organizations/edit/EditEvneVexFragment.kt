package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.CredentialsBinding
import app.evnevex.ActionClickListener
import app.evnevex.CreateEvneVexViewModel
import app.evnevex.TaxSystemChoiceListener
import app.util.setErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import organizations.EditEvneVexHiltFragment

/** A trade object of the organisation (org_id, trade_object_id): name, address, tax systems. */
class EditEvneVexFragment : EditEvneVexHiltFragment() {

    private val viewModel: CreateEvneVexViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CredentialsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.form.showError()
        viewModel.closeEventLiveData.observe(viewLifecycleOwner, EventObserver {
            AlertDialog.Builder(requireActivity())
                .setMultiChoiceItems(viewModel.getTaxSystemDescriptions(), viewModel.getTaxSystemChecked(), TaxSystemChoiceListener(viewModel))
                .setPositiveButton(viewModel.getString(R.string.ok), ActionClickListener(viewModel, 0))
                .show()
        })
        viewModel.evneVexIdEventLiveData.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        viewModel.pickerEventLiveData.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        viewModel.errorEventLiveData.observe(viewLifecycleOwner, EventObserver { activity?.setErrorSnackbar(it) })
        return binding.root
    }
}

package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogOpenedBeerKegBinding
import app.talvozo.OpenedTalvoZoBase
import app.talvozo.OpenedTalvoZoViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R

/**
 * Asked when a keg is opened for goods that already have an open keg: retire the open keg and open
 * the new one, or open the new one beside it. The keg form closes itself on "OPENED_BEER_KEG_DIALOG_RESULT".
 */
class OpenedTalvoZo : OpenedTalvoZoBase() {

    private val viewModel: OpenedTalvoZoViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogOpenedBeerKegBinding>(inflater, R.layout.dialog_opened_beer_keg, container, false)
        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
        viewModel.savingState.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("OPENED_BEER_KEG_DIALOG_RESULT", bundleOf())
        })
    }
}

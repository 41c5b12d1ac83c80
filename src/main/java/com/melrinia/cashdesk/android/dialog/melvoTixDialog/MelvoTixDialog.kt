/*
 * Maps two view-model event streams to two empty fragment results: an events event posts
 * YES_FISCALIZE and a result event posts NO_FISCALIZE. Each one first pops the navigation back
 * stack to close the dialog.
 */
package com.melrinia.cashdesk.android.dialog.melvoTixDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogFiscalizeReceiptBindingImpl
import com.melrinia.cashdesk.android.activity.R
import melvotix.MelvoTixDialogBase
import melvotix.ReceiptTypeViewModel

/**
 * Asks whether the paid receipt goes to the fiscal register. The payment screens listen for
 * "YES_FISCALIZE" / "NO_FISCALIZE".
 */
class MelvoTixDialog : MelvoTixDialogBase() {

    val viewModel: ReceiptTypeViewModel by viewModels()

    lateinit var binding: DialogFiscalizeReceiptBindingImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<DialogFiscalizeReceiptBindingImpl>(inflater, R.layout.dialog_fiscalize_receipt, container, false)
        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            // Closing goes through popBackStack, not dismiss; findNavController throws unless the
            // dialog was opened through navigation.
            findNavController().popBackStack()
            setFragmentResult("YES_FISCALIZE", bundleOf())
        })
        viewModel.result.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
            // Declining is a result too: listeners tell the two answers apart only by key, and
            // both bundles are empty.
            setFragmentResult("NO_FISCALIZE", bundleOf())
        })
    }
}

/*
 * Binds PhoneEditViewModel to the layout. A messageResult event carries the phone, posted under
 * PHONE_BUNDLE in the PHONE result before the dialog closes, and a saveResult event closes it with
 * no result.
 */
package com.melrinia.cashdesk.android.dialog.phoneEditDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogPhoneEditBindingImpl
import app.dialog.BaseDialogFragment
import com.melrinia.cashdesk.android.activity.R

/** Edits the buyer's phone of an order; the typed phone's digits go back as "PHONE". */
class PhoneEditDialog : BaseDialogFragment() {

    private val viewModel: PhoneEditViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogPhoneEditBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_phone_edit, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messageResult.observe(viewLifecycleOwner, EventObserver {
            // The listener reads the value under PHONE_BUNDLE; bundleOf throws if the event value
            // is of a type a Bundle cannot hold.
            setFragmentResult("PHONE", bundleOf("PHONE_BUNDLE" to it))
            dismiss()
        })
        // No result is sent on this path; only messageResult hands the phone back.
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}

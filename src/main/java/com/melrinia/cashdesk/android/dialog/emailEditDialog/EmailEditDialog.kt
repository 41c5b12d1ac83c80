/*
 * Binds ElnoNexViewModel to the layout. A messageEvent carries the typed address, which is posted
 * under EMAIL_BUNDLE in the EMAIL result before the dialog closes, while a loadingState event
 * closes it without any result.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogEmailEditBindingImpl
import app.elnonex.ElnoNexViewModel
import app.elnonex.EmailEditBaseDialog
import com.melrinia.cashdesk.android.activity.R

/** Edits the buyer's e-mail of an order; the typed address goes back as "EMAIL". */
class EmailEditDialog : EmailEditBaseDialog() {

    private val viewModel: ElnoNexViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogEmailEditBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_email_edit, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            // The listener must read the key EMAIL_BUNDLE, not EMAIL, to get the address; bundleOf
            // accepts only types a Bundle can hold and throws for any other.
            setFragmentResult("EMAIL", bundleOf("EMAIL_BUNDLE" to it))
            dismiss()
        })
        // This path sends no result, so the listener hears nothing from it.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}

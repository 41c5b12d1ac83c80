/*
 * Dialog bound to RemoveAllMarkCodesViewModel. removeResultData posts the empty
 * "REMOVE_ALL_MARK_CODES" result and closes. removeStatusData only closes, so the caller hears
 * nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogRemoveAllMarkCodesBindingImpl
import app.evvevex.RemoveMarkCodesDialogBase
import app.evvevex.RemoveAllMarkCodesViewModel
import com.melrinia.cashdesk.android.activity.R

/** Confirms removing every mark code of the line: a yes is reported as "REMOVE_ALL_MARK_CODES". */
class RemoveAllElteTecDialog : RemoveMarkCodesDialogBase() {

    private val viewModel: RemoveAllMarkCodesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogRemoveAllMarkCodesBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_remove_all_mark_codes, container, false)
        binding.setItem(viewModel)
        // Lets the layout's LiveData bindings update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is set before dismiss; the bundle is empty, so the caller reacts to the key
        // alone.
        viewModel.removeResultData.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("REMOVE_ALL_MARK_CODES", bundleOf())
            dismiss()
        })
        // This path closes without a result.
        viewModel.removeStatusData.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}

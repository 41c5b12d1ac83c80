/*
 * Binds ResultViewModel to the delete-confirmation layout in onCreateView and subscribes in
 * onViewCreated. A result event posts an empty bundle under "DELETE_KEY" and then dismisses. An
 * error event only dismisses, so the caller hears nothing when deletion fails.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.dialog.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogConfirmDeleteBoxesBindingImpl
import app.hilt.deletedialog.HiltDeleteDialogFragment
import app.hilt.deletedialog.ResultViewModel
import com.melrinia.cashdesk.android.activity.R

/** Confirms deleting the chosen boxes of a route sheet; a yes is reported as "DELETE_KEY". */
class ConfirmDeleteDialog : HiltDeleteDialogFragment() {

    private val viewModel: ResultViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogConfirmDeleteBoxesBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_delete_boxes, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver {
            // The bundle is empty; the key alone signals the confirmation. The listener must not
            // expect the boxes inside it.
            setFragmentResult("DELETE_KEY", bundleOf())
            dismiss()
        })
        // No fragment result is set here, so a failure looks to the caller the same as a cancelled
        // dialog.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}

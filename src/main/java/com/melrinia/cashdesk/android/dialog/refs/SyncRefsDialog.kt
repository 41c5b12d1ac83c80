/*
 * Binds SyncRefsViewModel to the layout. When its results event arrives, the dialog posts an empty
 * SyncRefsResult and dismisses itself, which is the only way it closes from its own code.
 */
package com.melrinia.cashdesk.android.dialog.refs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogSyncRefsBindingImpl
import app.syncdialog.HiltDialogFragment
import com.melrinia.cashdesk.android.activity.R

/**
 * Shows the progress of the references sync and, once it ends, reports "SyncRefsResult" to the
 * screen that opened it and closes.
 */
class SyncRefsDialog : HiltDialogFragment() {

    private val viewModel: SyncRefsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout variable is named data, so its expressions reach the view model by that name.
        val binding: DialogSyncRefsBindingImpl =
            DataBindingUtil.inflate(inflater, R.layout.dialog_sync_refs, container, false)
        binding.setData(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches are ignored, so the dialog stays until the view model
        // reports the end of the sync.
        isCancelable = false
        viewModel.results.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("SyncRefsResult", bundleOf())
            dismiss()
        })
    }
}

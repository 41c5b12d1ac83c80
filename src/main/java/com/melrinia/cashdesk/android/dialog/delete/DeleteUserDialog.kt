/*
 * Binds DeleteUserViewModel to the layout and waits for its deleteResult event; the boolean
 * decides whether an empty RefreshResult is posted, and the dialog closes in both cases.
 */
package com.melrinia.cashdesk.android.dialog.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogDeleteUserBinding
import app.dialog.delete.DeleteUserBaseDialog
import app.dialog.delete.DeleteUserViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Asks whether to delete a saved user from the device; a deletion refreshes the users list
 * ("RefreshResult"), either answer closes the dialog.
 */
class DeleteUserDialog : DeleteUserBaseDialog() {

    private val viewModel: DeleteUserViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: DialogDeleteUserBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_delete_user, container, false)
        // The layout variable is named data, so the layout's expressions reach the view model by
        // that name.
        binding.setData(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.deleteResult.observe(viewLifecycleOwner, EventObserver { deleted ->
            if (deleted) setFragmentResult("RefreshResult", bundleOf())
            dismiss()
        })
    }
}

/*
 * Shows a sync dialog that the user can't cancel, bound to an ItemDetails view model, and reacts
 * to each syncResult event. True navigates to to_select_and_sync_org; false closes the dialog and
 * posts an empty "RefreshResult" fragment result.
 */
package com.melrinia.cashdesk.android.dialog.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.binding2.DialogSyncBindingImpl
import app.ui.dialog.InjectableDialogFragment
import app.ui.dialog.ItemDetails

class SyncUserDialog : InjectableDialogFragment() {

    val viewModel by viewModels<ItemDetails>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DialogSyncBindingImpl.inflate(inflater, container, false)
        binding.item = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps can't dismiss it, so only the syncResult handler below
        // closes it.
        isCancelable = false

        // Tied to viewLifecycleOwner, so observation stops when the dialog's view is destroyed.
        viewModel.syncResult.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.to_select_and_sync_org))
            } else {
                findNavController().navigateUp()
                // The bundle is empty, so listeners learn only that the result fired.
                setFragmentResult("RefreshResult", bundleOf())
            }
        })
    }

}

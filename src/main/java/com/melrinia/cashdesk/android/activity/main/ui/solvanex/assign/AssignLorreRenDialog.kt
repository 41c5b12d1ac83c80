/*
 * Inflates the assign layout, binds it to the view model, and closes the dialog when the view
 * model's finished event fires. A true value also posts an empty "RefreshResult" fragment result,
 * so whoever listens on that key can reload.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.assign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogRouteSheetAssignBinding
import dagger.hilt.android.AndroidEntryPoint
import l7.HiltAssignRouteSheetDialog
import l7.ItemViewModel

@AndroidEntryPoint
internal class AssignLorreRenDialog : HiltAssignRouteSheetDialog() {

    /**
     * Lazily created and scoped to this dialog, so it survives configuration changes. It is first
     * touched in onCreateView when the binding is built.
     */
    val viewModel: ItemViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = DialogRouteSheetAssignBinding
        .inflate(inflater, container, false)
        .apply { setState(viewModel) }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.finishedEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            if (it) setFragmentResult("RefreshResult", bundleOf())
        })
    }

}

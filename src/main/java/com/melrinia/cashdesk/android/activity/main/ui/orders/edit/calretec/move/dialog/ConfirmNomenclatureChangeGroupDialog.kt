/*
 * Yes/no dialog on the shared EventsViewModel. Both answers navigate up, and only secondEvents
 * also posts the empty "CONFIRM_CHANGE_GROUP" result, which makes CalretecGroupChangeFragment save
 * the chosen group.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog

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
import app.binding2.DialogConfirmNomChangeGroupBindingImpl
import app.dialog.base.EventsViewModel
import app.dialog.base.HiltConfirmDialogFragment
import com.melrinia.cashdesk.android.activity.R

/** Confirms moving the selected goods to the chosen group; a yes goes back as "CONFIRM_CHANGE_GROUP". */
class ConfirmNomenclatureChangeGroupDialog : HiltConfirmDialogFragment() {
    private val viewModel: EventsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogConfirmNomChangeGroupBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_nom_change_group, container, false)
        // The layout's two buttons reach firstEvents and secondEvents through this binding
        // variable. The binding gets no lifecycleOwner.
        binding.setModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // firstEvents closes without a reply, so no group change is saved.
        viewModel.firstEvents.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        viewModel.secondEvents.observe(viewLifecycleOwner, EventObserver {
            // Going up first is fine: the result waits in the fragment manager until the listener
            // for "CONFIRM_CHANGE_GROUP" is started.
            findNavController().navigateUp()
            setFragmentResult("CONFIRM_CHANGE_GROUP", bundleOf())
        })
    }
}

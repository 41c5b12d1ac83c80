/*
 * Form bound to CalretecGroupChangeViewModel for choosing a new group for the selected goods.
 * Saving takes a round trip. loadingEvents opens ConfirmNomenclatureChangeGroupDialog, its
 * "CONFIRM_CHANGE_GROUP" answer triggers proceedSave with the chosen group id, and a true
 * saveResultEvent goes back and posts "CONFIRM_CHANGE_GROUP_RESULT".
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentCalretecChangeGroupBinding
import app.orders.calretec.CalretecGroupChangeHiltBase
import app.orders.calretec.CalretecGroupChangeViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R

/**
 * Moves the goods selected in the goods list under another group (or to the root), after a
 * confirmation; the goods list reloads on "CONFIRM_CHANGE_GROUP_RESULT".
 */
class CalretecGroupChangeFragment : CalretecGroupChangeHiltBase() {
    private val viewModel: CalretecGroupChangeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentCalretecChangeGroupBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_calretec_change_group, container, false)
        binding.setForm(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors are shown as a snackbar, and the form stays open.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.loadingEvents.observe(viewLifecycleOwner, EventObserver {
            // Opens the confirmation dialog, whose yes comes back to the listener below.
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_calretecChangeGroupFragment_to_confirmNomenclatureChangeGroupDialog))
        })
        // A false save result does nothing here; the form stays on screen.
        viewModel.saveResultEvent.observe(viewLifecycleOwner, EventObserver { saved ->
            if (saved) {
                findNavController().navigateUp()
                // Posted after navigateUp; the fragment manager holds the empty result until a
                // listener for this key is started.
                setFragmentResult("CONFIRM_CHANGE_GROUP_RESULT", bundleOf())
            }
        })
        // Registered on each view creation. A newer listener for the same key replaces the earlier
        // one.
        setFragmentResultListener("CONFIRM_CHANGE_GROUP") { _, _ ->
            // names[0] is the root entry; entry i stands for calretec[i - 1]
            val index = viewModel.bindings.names.indexOf(viewModel.bindings.selectedName)
            // With names = [root, A, B] and B selected, index is 2 and calretec[1].id is saved.
            // With the root selected, index 0 gives null. A name not found (-1) or a null calretec
            // also gives null.
            viewModel.proceedSave(if (index > 0) viewModel.calretec?.get(index - 1)?.id else null)
        }
    }
}

/*
 * Shows an info dialog whose layout is bound to a Hilt-provided view model and closes itself when
 * the view model emits an event. A primary event first sends an empty fragment result under
 * "CLOSE_SHIFT_KEY" and then navigates up. A secondary event only navigates up, so no result is
 * sent.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogIndicatorInfoBinding
import melvitor.HiltInjectedDialog
import melvitor.MelviTorViewModel

class MelviTorDialog : HiltInjectedDialog() {
    private val viewModel: MelviTorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The lifecycle owner lets LiveData bound in the layout refresh while the view is alive.
        val binding = DialogIndicatorInfoBinding.inflate(inflater, container, false).apply {
            iconItem = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.primaryEvents.observe(viewLifecycleOwner, EventObserver {
            // The result is set before navigating up so the listener for this key gets it; the
            // bundle is empty, so the key arriving is the whole signal.
            setFragmentResult("CLOSE_SHIFT_KEY", bundleOf())
            findNavController().navigateUp()
        })
        viewModel.secondaryEvents.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
    }

}

/*
 * Binds WorkplaceViewModel to the workplace form and observes three event streams. Errors show a
 * snackbar and leave the form open. A finished save or a finished unlink both navigate up.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.workplace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentWorklaceBindingImpl
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import workplace.WorkplaceFragmentBase
import workplace.WorkplaceViewModel

/** The workplace: its name and the trade objects it serves; saving or unlinking closes the screen. */
class WorkplaceFragment : WorkplaceFragmentBase() {

    private val viewModel: WorkplaceViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentWorklaceBindingImpl>(inflater, R.layout.fragment_worklace, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // requireActivity is reached only while the view exists, because the observer uses
        // viewLifecycleOwner.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { requireActivity().showMessageSnackbar(it) })
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        // Save and unlink end the same way, and neither event's payload is read.
        viewModel.unlinkResult.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        return binding.root
    }
}

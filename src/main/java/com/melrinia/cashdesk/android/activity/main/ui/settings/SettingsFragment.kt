/*
 * Hosts the settings screen. It inflates a data-bound layout wired to a SettingsViewModel and
 * turns the view model's error and info events into snackbars. System back does not pop this
 * fragment: it asks the view model to handle exit, and the resulting exitEvent opens the enter
 * activity and finishes the current one. The observers and the back callback are tied to
 * viewLifecycleOwner, so they are dropped when the view is destroyed and registered again on each
 * onViewCreated.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.GlobalDirections
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentSettingsBinding
import com.melrinia.cashdesk.android.activity.R
import app.settings.SettingsFragmentBase
import app.settings.SettingsViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

class SettingsFragment: SettingsFragmentBase() {

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes but
     * is cleared once the fragment is finally destroyed.
     */
    private val viewModel : SettingsViewModel by  viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentSettingsBinding>(inflater, R.layout.fragment_settings, container, false).also {
        it.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions is not
        // observed, so the views would not update.
        it.lifecycleOwner = viewLifecycleOwner
    }.root

    /**
     * Only delegates to the base class; nothing is refreshed on resume.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity?.let skips the snackbar when the fragment is no longer attached to an activity.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { errorText ->
            activity?.let { showErrorSnackbar(it, errorText) }
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { infoText ->
            activity?.let { showMessageSnackbar(it, infoText) }
        })

        // Enabled from the start, so while the view exists it consumes back presses before the
        // default handling runs.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // fails when the fragment is not hosted in a navigation graph
                findNavController()
                // The cast requires the context to be Hilt's FragmentContextWrapper; any other
                // context type throws ClassCastException. With no context, exit is not requested
                // at all.
                context?.let { viewModel.onExitRequested(it as FragmentContextWrapper) }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // Starts the enter activity and then finishes the host activity, which removes it from the
        // back stack.
        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            val contextView = findNavController()
            contextView.navigate(GlobalDirections.toEnterActivity())
            requireActivity().finish()
        })
    }
}

/*
 * Shows a dialog bound to a BooleanStatesViewModel and turns its two LiveData streams into a
 * single yes/no result for the screen underneath. An event on enabledLiveData reports
 * SAVE_SETTINGS as false, and an event on visibleLiveData reports it as true. In both cases the
 * dialog first pops itself off the navigation back stack and then posts the Bundle under
 * CHANGE_SETTINGS_KEY. The calling screen must register a listener for that same key to get the
 * answer.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.save

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.BaseDialogFragment
import app.base.EventObserver
import app.binding2.DialogSaveAdditionalSettingsBinding
import balance.BooleanStatesViewModel
import com.melrinia.cashdesk.android.activity.R

class SaveSettingsDialog : BaseDialogFragment() {

    /**
     * viewModels() scopes the ViewModel to this dialog, so its state lives only as long as the
     * dialog does.
     */
    private val viewModel: BooleanStatesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: DialogSaveAdditionalSettingsBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_save_additional_settings, container, false
        )
        // The layout reads the ViewModel through its status variable; the observers in
        // onViewCreated react to whatever events that binding raises.
        binding.setStatus(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observers to viewLifecycleOwner detaches them when the dialog's view is
        // destroyed, not later when the fragment itself goes away.
        viewModel.enabledLiveData.observe(viewLifecycleOwner, EventObserver {
            with(findNavController()) {
                popBackStack()
                // Both handlers send the same key, so the listener must read SAVE_SETTINGS to tell
                // the enabled event (false) from the visible event (true).
                setFragmentResult("CHANGE_SETTINGS_KEY", bundleOf("SAVE_SETTINGS" to false))
            }
        })
        viewModel.visibleLiveData.observe(viewLifecycleOwner, EventObserver {
            with(findNavController()) {
                popBackStack()
                setFragmentResult("CHANGE_SETTINGS_KEY", bundleOf("SAVE_SETTINGS" to true))
            }
        })
    }
}

/*
 * The base HiltBindingFragment inflates the layout through the lambda given here. observeViewModel
 * adds two listeners. A save event closes the screen. A settings event is passed to
 * checkConnection on the object produced by ScaleServiceGetter for MainActivity, and its two
 * callbacks write the form's flags and the view model's error message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scales

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.Event
import app.base.EventObserver
import app.binding2.ScalesFragmentBindingImpl
import app.hilt.viewbinding.HiltBindingFragment
import app.hilt.viewbinding.ScalesViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ScaleServiceGetter

/** Scales: driver, USB device and scale type; saving stores the setting and closes the screen. */
class ScalesFragment : HiltBindingFragment<ScalesFragmentBindingImpl>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.scales_fragment, container, attach) },
    false
) {

    override val viewModel: ScalesViewModel by viewModels()


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        // The check button's settings go to the bound scale service; a scale that answers enables saving.
        viewModel.scaleSettingsLiveData.observe(viewLifecycleOwner, EventObserver { settings ->
            ScaleServiceGetter(requireActivity() as MainActivity)().checkConnection(settings!!, requireContext(), {
                // These form fields are plain writes, so notifyChange after them is what refreshes
                // the bound views. Without it the screen keeps showing the old searching and
                // connected state.
                viewModel.form.searching = true
                viewModel.form.connected = false
                viewModel.form.notifyChange()
            }, { error, _ ->
                viewModel.form.connected = false
                viewModel.form.notifyChange()
                // An error with no message posts an empty string, not null. The last argument to
                // checkConnection is null.
                viewModel.errorMessage.postValue(Event(error.message.orEmpty()))
            }, null)
        })
    }
}

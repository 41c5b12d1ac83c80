/*
 * Binds UtmViewModel to the UTM form and waits for its save event. The saved UTM decides whether
 * the UTM service is started before the screen closes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.utm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentUtmBindingImpl
import app.settings.utm.UtmFragmentBase
import app.settings.utm.UtmViewModel
import app.util.AppSettings
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.activity.R

/** EGAIS UTM of the trade object: usage, address, FSRAR id; a full UTM starts the UTM service. */
class UtmFragment : UtmFragmentBase() {

    private val viewModel: UtmViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentUtmBindingImpl>(inflater, R.layout.fragment_utm, container, false)
        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.saveResults.observe(viewLifecycleOwner, EventObserver {
            // Only FULLY usage starts the service, using the saved host address. Any other usage
            // just closes the screen and starts nothing here.
            if (it.usage == UtmUsage.FULLY) AppSettings.startUtmService(requireContext(), it.hostAddress)
            // Navigation comes after startUtmService, so requireContext is still reachable when
            // that call runs.
            findNavController().navigateUp()
        })
        return binding.root
    }
}

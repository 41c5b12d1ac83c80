/*
 * Runs the display device settings screen by reacting to three events from its own view model.
 * After a save, it reloads the display through the activity-scoped view model, goes back, and may
 * signal a refresh. When a device setting arrives, it opens the driver through DisplayService and
 * checks the connection. A successful check then posts commandResult, which clears the busy state
 * and enables connecting again.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.displays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.Event
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.DisplayFragmentBinding
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.display.DisplayInterface
import com.melrinia.cashdesk.android.core.display.DisplaySettings
import com.melrinia.cashdesk.android.sdk.DisplayService
import display.BaseDisplayFragment
import displays.DisplayViewModel
import app.main.MainViewModel
import app.util.showErrorSnackbar
import java.util.Locale

class DisplayFragment : BaseDisplayFragment() {

    val displayViewModel: DisplayViewModel by viewModels()

    /**
     * This view model is shared with the activity, so reloadDisplay acts beyond this screen;
     * displayViewModel lives only with this fragment.
     */
    private val settingsViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<DisplayFragmentBinding>(inflater, R.layout.fragment_display, container, false).also { binding ->
            binding.setProgressState(displayViewModel)
            // Using the view's lifecycle stops LiveData bound in the layout from updating once the
            // view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        displayViewModel.saveResult.observe(viewLifecycleOwner, EventObserver { refreshOrder: Boolean ->
            settingsViewModel.reloadDisplay()
            findNavController().navigateUp()
            // The empty bundle is only a signal; a listener on the key RefreshResult learns that
            // the order should be refreshed.
            if (refreshOrder) setFragmentResult("RefreshResult", bundleOf())
        })

        displayViewModel.settingResult.observe(viewLifecycleOwner, EventObserver { result: DeviceSetting ->
            val deviceArtifactId = result.artifactId ?: ""
            // Builds "vendorId:productId" in decimal, so vendor 1234 and product 5678 give
            // "1234:5678"; Locale.ROOT keeps the digits ASCII under any locale. A device must
            // already be selected.
            val connectionString = String.format(Locale.ROOT, "%d:%d", displayViewModel.displayState.selectedDevice!!.vendorId, displayViewModel.displayState.selectedDevice!!.productId)
            val settings = DisplaySettings(connectionString)
            DisplayService.execute(
                deviceArtifactId,
                settings,
                requireActivity(),
                { connection ->
                    val displayDriver = connection as DisplayInterface
                    val checkResult = displayDriver.checkConnection()
                    // postValue can be called from any thread; a false check posts nothing, so the
                    // busy flags stay as they are.
                    if (checkResult) displayViewModel.commandResult.postValue(Event(Any()))
                },
                { error, dump ->
                    error.printStackTrace()
                    // The error may arrive after the fragment is detached, so the snackbar is
                    // shown only while an activity is present.
                    activity?.let { activity ->
                        showErrorSnackbar(activity, error.message ?: error.toString())
                    }
                }
            )
        })

        displayViewModel.commandResult.observe(viewLifecycleOwner, EventObserver { _ ->
            displayViewModel.displayState.apply {
                busy = false
                connectEnabled = true
                // Notifying the bound state makes the layout redraw its controls with the new
                // flags.
                notifyChange()
            }
        })

    }

}

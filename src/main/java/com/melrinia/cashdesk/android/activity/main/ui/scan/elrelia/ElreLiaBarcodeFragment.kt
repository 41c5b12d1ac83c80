/*
 * Runs a camera barcode scan screen: each decoded code is passed to the view model, and the view
 * model's events come back as snackbars, sounds, vibration or a dialog for choosing among several
 * calretec entries. The base class gets its preview view and switch button from this subclass, and
 * on camera bind the switch button is clicked when the flashlight preference is on. The two media
 * players exist only between onViewCreated and onDestroyView. When the view is destroyed and
 * resultSent is still false, a MULTI_SCAN_DONE result is posted.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia

import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.base.EventObserver
import app.box.scan.ScreenClickListener
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.utils.restoreGroupSeparators
import app.binding2.FragmentMultiScanBarcodeBinding
import app.displacement2.FragmentDismissListener
import app.enter.DialogClickHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.elrelia.ElreLiaBarcodeFragmentBase
import app.elrelia.onScan
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import app.util.vibrate2

class ElreLiaBarcodeFragment : ElreLiaBarcodeFragmentBase() {
    private lateinit var binding: FragmentMultiScanBarcodeBinding
    val viewModel: ElreLiaViewModel by viewModels()
    private lateinit var okSound: MediaPlayer
    lateinit var notFoundSound: MediaPlayer

    /**
     * Checked in onDestroyView: while false, the MULTI_SCAN_DONE result is posted there.
     */
    var resultSent = false

    @Inject
    lateinit var userContext: UserContext

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMultiScanBarcodeBinding.inflate(inflater, container, false)
        binding.setVariable(617, viewModel)
        // Ties the binding's LiveData updates to the view lifecycle, so they stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here and released in onDestroyView, so the players live exactly as long as the
        // view whose observers start them.
        okSound = MediaPlayer.create(requireContext(), R.raw.beep)
        notFoundSound = MediaPlayer.create(requireContext(), R.raw.not_found)

        // The switch button is made visible only on devices that report a camera flash.
        if (requireActivity().packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        ) {
            binding.switchButton.visibility = View.VISIBLE
        }
        binding.captureButton.setOnClickListener(ScreenClickListener(this, 3))

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { msg ->
            this.activity?.let { showMessageSnackbar(it, msg) }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { msg ->
            this.activity?.let { showErrorSnackbar(it, msg) }
        })

        // A true event plays the beep; a false one plays the not-found sound and vibrates, and
        // context?. skips the vibration once the fragment is detached.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver { isPositive ->
            if (isPositive) {
                okSound.start()
            } else {
                notFoundSound.start()
                this.context?.vibrate2()
            }
        })

        viewModel.selectionInfo.observe(viewLifecycleOwner, EventObserver { info ->
            val calretec = info.calretec
            // The array is filled with empty strings and then overwritten by index, so label order
            // matches the order of calretec. For example, a name of Milk and a formatted price of
            // 1.50 give "Milk (1.50)".
            val strings = Array<CharSequence>(calretec.size){""}
            calretec.indices.forEach { index ->
                strings[index] = String.format(
                    "%s (%s)",
                    calretec[index].name, PriceFormat.format(calretec[index].sellingPrice)
                )
            }
            // Item clicks go to DialogClickHandler, which gets the whole selection info and this
            // fragment.
            AlertDialog.Builder(this.requireContext())
                .setTitle(R.string.message_multi_calretec)
                .setItems(
                    strings,
                    DialogClickHandler(18, info, this)
                )
                .setOnDismissListener(FragmentDismissListener(8))
                .create().show()
        })
    }

    override fun getScanButton(): View {
        return binding.switchButton
    }

    override fun getPreviewView(): PreviewView {
        return binding.previewView
    }

    override fun isDuplicateFilterEnabled(): Boolean {
        return false
    }

    override fun onBarcodeScanned(code: String) {
        // Group separators are restored before the code reaches the view model.
        val codeWithGS = code.restoreGroupSeparators()
        // Runs in the view model's scope, so processing continues even if this view is destroyed
        // mid-scan.
        viewModel.viewModelScope.launch {
            viewModel.onScan(codeWithGS)
        }
    }


    override fun onCameraBound() {

        // The flash is turned on only when the device has one and the FLASHLIGHT preference is
        // true; the change is made by clicking the switch button.
        if ((requireActivity().packageManager.hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH
            ) && userContext.getBooleanProperty(BoolPref.FLASHLIGHT))
        ) {
            getScanButton().performClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super.onDestroyView, so no observer tied to the view lifecycle can still
        // start them.
        okSound.release()
        notFoundSound.release()
        if (!resultSent) {
            // The result always carries true under the same key that names it.
            setFragmentResult("MULTI_SCAN_DONE", bundleOf("MULTI_SCAN_DONE" to true))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}

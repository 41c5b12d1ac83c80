/*
 * Camera scan screen bound to ElteTecScanDeleteViewModel. The base class runs the camera through
 * getScanButton and getPreviewView and passes each barcode to onBarcodeScanned. When
 * invalidMarksLiveData emits, the marks go back wrapped in MarkInfoDataWrapper under
 * "DeleteResult" and the screen goes up. onCameraBound can click the scan button itself, depending
 * on the flash feature and the FLASHLIGHT preference.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete

import android.content.pm.PackageManager.FEATURE_CAMERA_FLASH
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentMarkCodesScanDeleteBinding
import app.mark.scandelete.MarkCodesScanDeleteHiltBase
import app.mark.scandelete.ElteTecScanDeleteViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.prefs.BoolPref

/**
 * Scan of the invalid marking codes of an order's items, one by one, before they are removed;
 * when all are found the marks go back to the check screen under "DeleteResult".
 */
class ElteTecScanDeleteFragment : MarkCodesScanDeleteHiltBase() {

    /** Filled by the fragment component (injectMarkCodesScanDeleteFragment). */
    @JvmField
    var userContext: UserContext? = null

    /**
     * Public, like the binding, so code outside the class can reach it.
     */
    val viewModel: ElteTecScanDeleteViewModel by viewModels()

    /**
     * Assigned in onCreateView. getScanButton, getPreviewView and onCameraBound read it, so they
     * need the view to exist.
     */
    lateinit var binding: FragmentMarkCodesScanDeleteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentMarkCodesScanDeleteBinding>(inflater, R.layout.fragment_mark_codes_scan_delete, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a device without a camera flash, the fab keeps whatever visibility the layout gives
        // it.
        if (requireActivity().packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH)) {
            binding.fab.visibility = View.VISIBLE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        // The same string is both the result key and the bundle key. The marks are wrapped so they
        // can travel in the Bundle.
        viewModel.invalidMarksLiveData.observe(viewLifecycleOwner, EventObserver { marks ->
            setFragmentResult("DeleteResult", bundleOf("DeleteResult" to MarkInfoDataWrapper(marks)))
            findNavController().navigateUp()
        })
    }

    override fun onCameraBound() {
        // Both checks must pass. A null userContext or an unset preference makes the comparison
        // false, so nothing is clicked.
        if (requireActivity().packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH) &&
            userContext?.getBooleanProperty(BoolPref.FLASHLIGHT) == true) {
            // Clicks the fab exactly as a user tap would, running whatever handler the base class
            // set on it.
            getScanButton().performClick()
        }
    }

    override fun getScanButton(): View = binding.fab

    override fun getPreviewView(): PreviewView = binding.preview

    /**
     * Each decoded barcode goes to the view model unchanged.
     */
    override fun onBarcodeScanned(barcodeText: String) {
        viewModel.scanBarcode(barcodeText)
    }
}

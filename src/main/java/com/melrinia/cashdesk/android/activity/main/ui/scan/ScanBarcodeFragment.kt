/*
 * Camera scan screen. getPreviewView and getScanButton hand the base class the preview and the
 * secondary button. Scanned text arrives in onBarcodeScanned and goes to
 * ReceiptTypeViewModel.onScan, whose result event sends the code back and leaves the screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan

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
import app.binding2.ScannerBindingBase
import app.receipt.type.ReceiptTypeViewModel
import app.receipt.type.ScanBarcodeHiltFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.prefs.BoolPref

/**
 * Camera (or hardware scanner) scan of one barcode; the code goes back to the screen that opened
 * it as "barcode" under "ScanBarcodeFragmentResult".
 */
class ScanBarcodeFragment : ScanBarcodeHiltFragment() {

    /** Filled by the fragment component (injectFragment). */
    @JvmField
    var userContext: UserContext? = null

    val viewModel: ReceiptTypeViewModel by viewModels()

    lateinit var binding: ScannerBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<ScannerBindingBase>(inflater, R.layout.fragment_scan_barcode, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The secondary button keeps its laid-out visibility unless the device reports a camera
        // flash.
        if (requireActivity().packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH)) {
            binding.secondaryFab.visibility = View.VISIBLE
        }
        // Closing with the main button sets no result, so the opener's listener does not fire.
        binding.fab.setOnClickListener { findNavController().navigateUp() }
        viewModel.result.observe(viewLifecycleOwner, EventObserver { barcode ->
            setFragmentResult("ScanBarcodeFragmentResult", bundleOf("barcode" to barcode))
            findNavController().navigateUp()
        })
    }

    /**
     * When the device has a flash and the FLASHLIGHT preference is on, the scan button is clicked
     * as soon as the camera is bound. A null userContext counts as off.
     */
    override fun onCameraBound() {
        if (requireActivity().packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH) &&
            userContext?.getBooleanProperty(BoolPref.FLASHLIGHT) == true) {
            getScanButton().performClick()
        }
    }

    override fun getScanButton(): View = binding.secondaryFab

    override fun getPreviewView(): PreviewView = binding.previewView

    /**
     * Each scan goes through the view model. Only its result event, observed in onViewCreated,
     * returns the code.
     */
    override fun onBarcodeScanned(barcodeText: String) {
        viewModel.onScan(barcodeText)
    }
}

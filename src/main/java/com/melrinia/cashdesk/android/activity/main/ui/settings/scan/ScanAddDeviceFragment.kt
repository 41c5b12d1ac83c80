/*
 * The base fragment runs the camera through getPreviewView and getScanButton and reports each
 * decoded text to onBarcodeScanned, which forwards it to MsposViewModel. When the view model posts
 * a result, the fragment returns it under "ScanAddKkmFragmentResult" together with the fieldKey
 * navigation argument, then closes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.FragmentScanAddDeviceBindingImpl
import app.lanrelin.MsposViewModel
import app.lanrelin.ScanAddDeviceBaseFragment
import app.lanrelin.ScanAddDeviceFragmentArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext

/** Scans a device parameter (fieldKey) with the camera and hands it back to the device form. */
class ScanAddDeviceFragment : ScanAddDeviceBaseFragment() {

    /** Filled by the fragment component (inject). */
    @JvmField
    var userContext: UserContext? = null

    private val viewModel: MsposViewModel by viewModels()
    private val args: ScanAddDeviceFragmentArgs by navArgs()
    /**
     * lateinit: getPreviewView and getScanButton read it, so the base class may call them only
     * after onCreateView has assigned it.
     */
    private lateinit var binding: FragmentScanAddDeviceBindingImpl

    override fun getPreviewView() = binding.previewView

    override fun getScanButton() = binding.secondaryFab

    override fun onBarcodeScanned(barcodeText: String) {
        viewModel.onScan(barcodeText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_add_device, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Closing through primaryFab sets no fragment result, so the form receives nothing.
        binding.primaryFab.setOnClickListener { findNavController().navigateUp() }
        viewModel.result.observe(viewLifecycleOwner, EventObserver {
            // fieldKey travels back beside the data so the receiver can tell which field the
            // scanned value is for. The result is set before navigateUp.
            setFragmentResult("ScanAddKkmFragmentResult", bundleOf("data" to it, "fieldKey" to args.fieldKey))
            findNavController().navigateUp()
        })
        return binding.root
    }
}

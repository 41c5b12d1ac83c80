/*
 * Inflates the box-scan layout with the view model bound as its camera state. In onViewCreated,
 * one ScreenClickListener is wired both to the switch button and to the messageOutput event, so
 * finishing by hand and finishing by the model take the same path. Codes decoded by the base
 * camera go to BoxScanViewModel.onBarcodeScanned, and errors appear as a snackbar.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.FragmentBoxesScanBindingImpl
import app.box.scan.BoxScanFragmentBase
import app.box.scan.BoxScanViewModel
import app.box.scan.ScreenClickListener
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import javax.inject.Inject

/**
 * Scans the boxes of a route sheet with the camera; each box of the sheet is counted once and the
 * scanned codes go back as "BoxScanFragmentResult" when done (or when all are scanned).
 */
class BoxScanFragment : BoxScanFragmentBase() {

    @Inject
    lateinit var userContext: UserContext

    val viewModel: BoxScanViewModel by viewModels()
    /**
     * lateinit: getPreviewView reads it, so the base must not ask for the preview before
     * onCreateView.
     */
    private lateinit var binding: FragmentBoxesScanBindingImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boxes_scan, container, false)
        binding.setCameraState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created once per view with 0 as its second argument, then shared by the button and the
        // model event.
        val done = ScreenClickListener(this, 0)
        binding.switchButton.setOnClickListener(done)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        // The root view is passed because the listener is invoked directly rather than by a real
        // click. The event's payload is ignored.
        viewModel.messageOutput.observe(viewLifecycleOwner, EventObserver { done.onClick(view) })
    }

    override fun getPreviewView(): PreviewView = binding.previewView

    override fun onBarcodeScanned(barcodeText: String) = viewModel.onBarcodeScanned(barcodeText)
}

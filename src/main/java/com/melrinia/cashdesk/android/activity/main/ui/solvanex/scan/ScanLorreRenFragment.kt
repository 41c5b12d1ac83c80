/*
 * The base class drives the camera and reports each decoded barcode to findByBarcode on
 * ScanLorreRenViewModel. The fragment shows the view model's errors as a snackbar and reacts to
 * loadingResult. The capture button uses the same ScreenClickListener type as the box scanner,
 * here with 1 as its second argument.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.scan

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
import app.binding2.FragmentScanRouteSheetBindingImpl
import app.box.scan.ScreenClickListener
import app.lorreren.scan.ScanRouteSheetFragmentBase
import app.lorreren.scan.ScanLorreRenViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import javax.inject.Inject

/** Finds a route sheet by its scanned barcode on the server and keeps it; found, the list shows it. */
class ScanLorreRenFragment : ScanRouteSheetFragmentBase() {

    @Inject
    lateinit var userContext: UserContext

    private val viewModel: ScanLorreRenViewModel by viewModels()
    /**
     * lateinit: getPreviewView reads it, so the base must not ask for the preview before
     * onCreateView.
     */
    private lateinit var binding: FragmentScanRouteSheetBindingImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_route_sheet, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.captureButton.setOnClickListener(ScreenClickListener(this, 1))
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        // A false result leaves the screen open; only a found sheet closes it.
        viewModel.loadingResult.observe(viewLifecycleOwner, EventObserver { found ->
            // Found, it goes back to the list, which reloads its rows on "RefreshResult" (as after the find dialog).
            if (found) {
                findNavController().navigateUp()
                // The bundle is empty, so only the "RefreshResult" key matters to the receiving
                // list.
                setFragmentResult("RefreshResult", bundleOf())
            }
        })
    }

    /**
     * Called by the base class to attach the camera preview, which needs the binding already
     * inflated.
     */
    override fun getPreviewView(): PreviewView = binding.previewView

    override fun onBarcodeScanned(barcodeText: String) = viewModel.findByBarcode(barcodeText)
}

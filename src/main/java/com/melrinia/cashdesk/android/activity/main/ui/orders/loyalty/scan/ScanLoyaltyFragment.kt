/*
 * Shows a camera preview for scanning a loyalty code and hands the applied loyalty back to the
 * screen that opened it. The base class drives scanning through the overridden hooks: it gets the
 * preview and scan button from here, calls onBarcodeScanned with each code and calls onCameraBound
 * once the camera is ready. Scanned codes go into the view model's card holder query, and the view
 * model's loyaltyResult event triggers navigation up plus a fragment result. The binding is
 * created in onCreateView, so the view hooks only work after that point.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.prefs.BoolPref
import app.binding2.ScannerBinding
import javax.inject.Inject
import scan.loyalty.BaseScanLoyaltyFragment
import scan.loyalty.ScanLoyaltyArgs
import scan.loyalty.ScanLoyaltyViewModel
import app.util.showErrorSnackbar
import app.util.ReceiptTypeStyles

class ScanLoyaltyFragment : BaseScanLoyaltyFragment() {

    /**
     * Assigned in onCreateView; calling getPreviewView or getScanButton before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScannerBinding

    val viewModel: ScanLoyaltyViewModel by viewModels()

    @Inject
    lateinit var userContext: UserContext

    private val args: ScanLoyaltyArgs by navArgs()

    // Clears the previous barcode and puts the scanned code into the query
    override fun onBarcodeScanned(barcode: String) {
        // Each assignment is followed by its own notifyPropertyChanged so that data-bound views
        // refresh both fields.
        viewModel.cardHolder.apply {
            this.barcode = ""
            notifyPropertyChanged(119)
            query = barcode
            notifyPropertyChanged(118)
        }
    }

    override fun getPreviewView(): PreviewView = binding.cameraPreview

    override fun getScanButton(): View = binding.fab

    /**
     * The tap is simulated only when the device reports a camera flash and the FLASHLIGHT
     * preference is on; otherwise nothing happens.
     */
    override fun onCameraBound() {
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            && userContext.getBooleanProperty(BoolPref.FLASHLIGHT)
        ) getScanButton().performClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        // The theme depends on the receipt type (ReceiptTypeStyles).
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(
                context,
                ReceiptTypeStyles[viewModel.receiptType]
            )
        )
        binding = ScannerBinding.inflate(
            themedInflater,
            container,
            false
        )
        binding.status = viewModel
        // Ties the binding's observations to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a flash the button keeps whatever visibility the layout gives it.
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
            binding.fab.isVisible = true
        // Leaves without setting a fragment result.
        binding.confirmButton.setOnClickListener { findNavController().navigateUp() }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        viewModel.loyaltyResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            // Online orders return only appliedLoyalty; other orders also pass back the
            // manualDiscount received in the navigation arguments.
            setFragmentResult(
                "CHANGE_LOYALTY_KEY",
                if (args.isOnlineOrder) bundleOf("appliedLoyalty" to it)
                else bundleOf(
                    "MANUAL_DISCOUNT" to args.manualDiscount,
                    "appliedLoyalty" to it
                )
            )
        })
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}

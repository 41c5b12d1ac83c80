/*
 * Drives marking-code scanning for an online order. Scanned text goes to
 * MarkCodesScanViewModel.runMarkOnScan, and the view model answers with error events and a final
 * completion event. A delete request travels as two fragment results: DeleteResult opens the
 * reason dialog, and REASON_DELETE_ITEM brings the chosen reason back to applyAction. On
 * completion the screen leaves the back stack and MainViewModel resumes the order, choosing
 * handing over or payment from the navigation arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark

import android.content.pm.PackageManager.FEATURE_CAMERA_FLASH
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentMarkCodesScanBinding
import app.main.MainViewModel
import app.util.showErrorSnackbar
import app.zenvitro.ActionMarkCodesScanFragmentToReasonDeleteItemDialog
import app.zenvitro.MarkCodesScanFragmentArgs
import app.zenvitro.MarkCodesScanViewModel
import app.zenvitro.HiltBaseMarkCodesScanFragment
import app.zenvitro.runMarkOnScan
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.launch

/**
 * Marking codes of an online order's items, scanned one item after another before its receipt is
 * made; an item short of codes is skipped or cut down (MarkActionDialog, then the delete reason).
 * When every item is done the order goes on to payment or handing over.
 */
class ElteTecScanFragment : HiltBaseMarkCodesScanFragment() {

    /** Filled by the fragment component (injectMarkCodesScanFragment). */
    @JvmField
    var userContext: UserContext? = null

    /**
     * Fragment-scoped; scans are processed in its viewModelScope.
     */
    val viewModel: MarkCodesScanViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    lateinit var binding: FragmentMarkCodesScanBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentMarkCodesScanBinding>(inflater, R.layout.fragment_mark_codes_scan, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The capture button keeps its laid-out visibility unless the device reports a camera
        // flash.
        if (requireActivity().packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH)) {
            binding.captureButton.visibility = View.VISIBLE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        // The bundle is ignored; this result only opens the reason dialog.
        setFragmentResultListener("DeleteResult") { _, _ ->
            findNavController().navigate(ActionMarkCodesScanFragmentToReasonDeleteItemDialog())
        }
        setFragmentResultListener("REASON_DELETE_ITEM") { _, bundle ->
            if (bundle.getString("REASON_ACTION_KEY") == "delete") {
                // The reason arrives as an int code and is turned back into OnlineOrderItemReason
                // by fromCode.
                viewModel.applyAction(OnlineOrderItemReason.fromCode(bundle.getInt("REASON_DELETE_ITEM_KEY")))
            }
        }
        viewModel.event.observe(viewLifecycleOwner, EventObserver {
            // The arguments, nav controller and register service are read before popBackStack,
            // while this destination is still current.
            val args = MarkCodesScanFragmentArgs.fromBundle(requireArguments())
            val navController = findNavController()
            val kkmService = (requireActivity() as MainActivity).getKkmService2()
            navController.popBackStack()
            // GIVE_ORDER resumes handing over; every other action resumes payment with that action
            // passed on.
            if (args.orderAction == OrderAction.GIVE_ORDER) {
                mainViewModel.resumeGiveOrderProcess(args.orderId, navController, kkmService)
            } else {
                mainViewModel.resumeOrderPaymentProcess(args.orderId, navController, kkmService, false, args.orderAction)
            }
        })
    }

    override fun onCameraBound() {
        // With a flash and the FLASHLIGHT preference on, the capture button is clicked once the
        // camera is bound. A null userContext counts as off.
        if (requireActivity().packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH) &&
            userContext?.getBooleanProperty(BoolPref.FLASHLIGHT) == true) {
            getScanButton().performClick()
        }
    }

    override fun getScanButton(): View = binding.captureButton

    override fun getPreviewView(): PreviewView = binding.previewView

    override fun onBarcodeScanned(barcodeText: String) {
        // Launched in the view model's scope, so scan handling is not cut short when the view goes
        // away.
        viewModel.viewModelScope.launch { viewModel.runMarkOnScan(barcodeText) }
    }
}

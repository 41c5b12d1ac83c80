/*
 * Runs a camera barcode-scanning screen for a receipt. Each scanned code goes through
 * ScanContinuation into the screen's view model, and that model's LiveData drives snackbars,
 * confirm dialogs, sounds and the session status shared through the activity-scoped MainViewModel.
 * Fragment results from other screens (list, analogue, modifier, related-goods and DataMatrix
 * requests) are decoded and routed back into the view model or into navigation. The two sound
 * players live only between onViewCreated and onDestroyView, and every view teardown reports
 * MULTI_SCAN_DONE to the screen that listens for it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_elrelia

import android.content.pm.PackageManager.FEATURE_CAMERA_FLASH
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentReceiptMultiScanBarcodeBinding
import app.box.scan.ScreenClickListener
import app.main.MainViewModel
import app.repository.NomenclatureRepository2
import app.receipt.elrelia.ReceiptElreLiaBarcodeViewModel
import app.receipt.elrelia.ReceiptElreLiaHiltFragmentBase
import app.receipt.elrelia.ReceiptElreLiaToDataMatrixDirections
import app.receipt.elrelia.ScanContinuation
import app.util.showConfirmDialog
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.restoreGroupSeparators
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReceiptElreLiaBarcodeFragment : ReceiptElreLiaHiltFragmentBase() {

    val viewModel: ReceiptElreLiaBarcodeViewModel by viewModels()
    /**
     * Shared with the hosting activity, so the receipt session status and externally delivered
     * scanner results survive this fragment and reach other screens.
     */
    val receiptViewModel: MainViewModel by activityViewModels()
    lateinit var binding: FragmentReceiptMultiScanBarcodeBinding

    /**
     * Both players are assigned in onViewCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var okSound: MediaPlayer
    lateinit var notFoundSound: MediaPlayer

    @Inject lateinit var userContext: UserContext

    /**
     * Returning false turns off the base class's duplicate filtering for this screen, so repeated
     * identical codes reach onBarcodeScanned.
     */
    override fun isDuplicateFilterEnabled(): Boolean {
        // special case
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReceiptMultiScanBarcodeBinding
            .inflate(inflater, container, false)
            .also {
                it.setViewModel(viewModel)
                // Binding to the view lifecycle stops data-binding observers once the view is
                // destroyed, even if the fragment itself stays on the back stack.
                it.lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Released players cannot be started again, which is why the sound observers below are
        // tied to viewLifecycleOwner.
        okSound.release()
        notFoundSound.release()

        // onDestroyView also runs when navigating forward, for example to the DataMatrix screen,
        // so this result is posted then too.
        setFragmentResult("MULTI_SCAN_DONE", bundleOf("MULTI_SCAN_DONE" to true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        okSound = MediaPlayer.create(requireContext(), R.raw.beep)
        notFoundSound = MediaPlayer.create(requireContext(), R.raw.not_found)


        //Show flashlight FAB button
        if (requireActivity().packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH)) {
            binding.secondaryFab.visibility = View.VISIBLE
        }

        binding.fab.setOnClickListener(
            ScreenClickListener(this, 4)
        )

        viewModel.infoMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                activity?.showMessageSnackbar(it)
            }
        )

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                activity?.showErrorSnackbar(it)
            }
        )

        // postValue hands the state to the shared model asynchronously; the sessionStatus observer
        // further down can then feed the receipt back into viewModel.
        viewModel.scanStateLiveData.observe(viewLifecycleOwner) {
            receiptViewModel.sessionStatus.postValue(it)
        }

        // Replays the stored pendingBarcode against the current receipt; either !! throws
        // NullPointerException if the session has no receipt or no barcode is pending.
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                viewModel.handleScannerResult(
                    receiptViewModel.sessionStatus.value?.receipt!!,
                    viewModel.pendingBarcode!!,
                    arrayListOf(),
                    findNavController(),
                )
            }
        )

        // LiveData redelivers its last value to a new observer, so a scanner result already
        // handled can be handled again when this view is recreated.
        receiptViewModel.scannerResult.observe(viewLifecycleOwner) {
            viewModel.handleScannerResult(
                receiptViewModel.sessionStatus.value?.receipt!!,
                it,
                arrayListOf(),
                findNavController(),
            )
        }

        viewModel.dialogData.observe(
            viewLifecycleOwner,
            EventObserver {
                requireActivity().showConfirmDialog(it)
            }
        )

        viewModel.successLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                // A hit plays the beep; a miss plays the not-found sound and vibrates.
                if (it) {
                    okSound.start()
                } else {
                    notFoundSound.start()
                    context?.vibrate2()
                }
            }
        )

        receiptViewModel.sessionStatus.observe(viewLifecycleOwner) {
            // Only UPDATED events replace the view model's receipt; other action types leave it
            // unchanged.
            if (it.actionType == ReceiptEventActionType.UPDATED) {
                viewModel.receipt = it.receipt
            }
        }

        setFragmentResultListener("CALRETEC_LIST_RESULT") { requestKey, bundle ->
            viewModel.viewModelScope.launch {
                ReceiptElreLiaBundleHandler(bundle, this@ReceiptElreLiaBarcodeFragment).handleBundle()
            }
        }

        // The payload arrives as a JSON string and is parsed with gson; a missing ANALOGUE_BUNDLE
        // key throws at the !!.
        setFragmentResultListener("ANALOGUE_RESULT") { requestKey, bundle ->
            val selectedAnalogs = gson.fromJson(bundle.getString("ANALOGUE_BUNDLE")!!, com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel.AnalogueResultWrapper::class.java)

            val navController = findNavController()
            viewModel.onAnaloguesSelected(selectedAnalogs, navController)
        }

        setFragmentResultListener("MODIFIER_RESULT") { _, bundle ->
            val modifierResultWrapper = gson.fromJson(bundle.getString("MODIFIER_BUNDLE")!!, app.repository.NomenclatureRepository.ModifierResponseData::class.java)
            viewModel.onModifiersSelected(modifierResultWrapper)
        }

        setFragmentResultListener("RELATED_GOODS_RESULT") { _, bundle ->
            val relatedGoodsResultWrapper = gson.fromJson(bundle.getString("RELATED_GOODS_BUNDLE")!!, app.repository.NomenclatureRepository.ReceiptRequest::class.java)
            viewModel.applyRelatedGoods(relatedGoodsResultWrapper)
        }

        // The receipt type is sent as text; if the receipt or its type is null, toString() yields
        // the string "null" rather than failing.
        setFragmentResultListener("SHOW_DATAMATRIX_FRAGMENT"){ _, bundle ->
            val navController = findNavController()
            // открываем фрагмент с вводом DataMatrix
            navController.navigate(
                 ReceiptElreLiaToDataMatrixDirections(
                     bundle.getString("SHOW_DATAMATRIX_FRAGMENT_BUNDLE")!!,
                     viewModel.receipt?.receipt?.type.toString()
                 ).setOpenedFromElreLia(true)
            )
        }
    }

    override fun onCameraBound() {
        // Once the camera is bound, a tap on the flash button is simulated so the saved FLASHLIGHT
        // preference takes effect, and only on devices reporting a camera flash.
        if (requireActivity().packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH) && userContext.getBooleanProperty(BoolPref.FLASHLIGHT)) {
            getScanButton().performClick()
        }
    }

    override fun getScanButton(): View = binding.secondaryFab

    override fun getPreviewView(): PreviewView = binding.previewView

    override fun onBarcodeScanned(barcode: String) {
        // The decoded text goes through restoreGroupSeparators before ScanContinuation passes it
        // to the view model.
        ScanContinuation(barcode.restoreGroupSeparators(), viewModel).execute()
    }
}

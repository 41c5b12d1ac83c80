/*
 * Runs a camera barcode scanner whose preview and flashlight button come from this fragment's
 * binding, and hands each scanned code to CalretecScanViewModel. It reacts to view-model events by
 * showing an error, opening the weight screen or list dialog, or navigating up. The weight screen
 * and list dialog send their choices back as fragment results, which update the view model's
 * scannedCalretec map and displayed name and description. On detach, if any quantity changed, the
 * whole map goes back to the caller as "CALRETEC_SCAN_RESULT". getScanButton and getPreviewView
 * read binding, so they work only after onCreateView has assigned it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.restoreGroupSeparators
import app.database.migrations.ProviderHelper.postMessage
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FragmentCalretecScanBinding
import app.base.EventObserver
import javax.inject.Inject
import app.nomenclature.scan.ActionCalretecScanToListDialog
import app.nomenclature.scan.ActionCalretecScanToWeight
import app.nomenclature.scan.HiltScanFragment
import app.nomenclature.scan.CalretecScanViewModel
import app.util.MoneyFormatter.formatMoney
import app.util.MoneyFormatter.formatQuantity
import app.util.showMessageSnackbar

@AndroidEntryPoint
class CalretecScanFragment : HiltScanFragment() {

    /**
     * Scoped to this fragment through viewModels(), so scannedCalretec and quantityUpdated survive
     * view re-creation and configuration changes.
     */
    private val viewModel by viewModels<CalretecScanViewModel>()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCalretecScanBinding

    @Inject
    lateinit var userContext: UserContext

    override fun getScanButton(): View {
        return binding.flashlightButton
    }

    override fun getPreviewView(): PreviewView {
        return binding.scanPreviewView
    }

    /**
     * The flashlight is switched on by clicking the flashlight button in code, so it takes the
     * same toggle path as a user tap; nothing happens without flash hardware.
     */
    override fun onCameraBound() {
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            && userContext.getBooleanProperty(BoolPref.FLASHLIGHT)
        ) {
            // flashlight preference is on, switch the flashlight on
            getScanButton().performClick()
        }
    }

    override fun onBarcodeScanned(barcode: String) =
        viewModel.onScan(barcode.restoreGroupSeparators())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalretecScanBinding
            .inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * The result is set only when the weight listener has raised quantityUpdated, and it carries
     * the entire map rather than just the changed entries.
     */
    override fun onDetach() {
        super.onDetach()
        // pass the scanned calretec back if they were updated
        if (viewModel.quantityUpdated) setFragmentResult(
            "CALRETEC_SCAN_RESULT", bundleOf(
                "CALRETEC_SCAN_BUNDLE" to CalretecDataWrapper(viewModel.scannedCalretec)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without flash hardware the button keeps the visibility set in the layout.
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
            binding.flashlightButton.visibility = View.VISIBLE

        binding.cameraButton.setOnClickListener {
            findNavController().navigateUp()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showMessageSnackbar(it)
        })

        // The back-press callback below posts to messages, so a back press also ends up here and
        // navigates up.
        viewModel.messages.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })

        // navigate to weight fragment
        viewModel.updatedNomenclature.observe(viewLifecycleOwner, EventObserver {
            // The weight screen is always opened with ReceiptType.SALE.
            findNavController().navigate(
                ActionCalretecScanToWeight(it, ReceiptType.SALE)
            )
        })

        // navigate to dialog with the found calretec
        viewModel.foundCalretec.observe(viewLifecycleOwner, EventObserver {
            // Navigation happens only while this scan fragment is the current destination, so a
            // found event arriving while the dialog is already shown does not open it again.
            if (findNavController().currentDestination?.displayName ==
                "com.melrinia.cashdesk.mobile.orders:id/calretecScanFragment"
            )
                findNavController().navigate(
                    ActionCalretecScanToListDialog(it.toJson()!!)
                )
        })

        // update viewModel data if weight was set in another fragment
        setFragmentResultListener("WEIGHT_RESULT") { key, bundle ->
            val nomenclatureData = bundle.get("WEIGHT_BUNDLE") as NomenclatureData

            // try to get already scanned from map
            val scannedCalretec = viewModel.scannedCalretec
            // The map is keyed by nomenclatureId, so scanning the same item again updates its
            // entry instead of adding a second one.
            val scanned = scannedCalretec[nomenclatureData.nomenclatureId]

            // nomenclature already in the map, update quantity and price
            if (scanned != null) {
                // The existing entry is changed in place, so the map instance passed on in
                // onDetach already holds the new values.
                scanned.quantity = nomenclatureData.quantity
                scanned.price = nomenclatureData.price
                // not in the map, add
            } else scannedCalretec[nomenclatureData.nomenclatureId] = nomenclatureData

            // For example, name "Tea" with price 120 gives "Tea (" + formatMoney(120) + ")", and
            // quantity 2 gives "x " + formatQuantity(2).
            val newName = "${nomenclatureData.name} (${formatMoney(nomenclatureData.price)})"

            val description = "x ${formatQuantity(nomenclatureData.quantity)}"

            // binding ids of the name and description properties
            viewModel.scanBindings.apply {
                name = newName
                notifyPropertyChanged(305)
                this.description = description
                notifyPropertyChanged(437)
            }
            // Read in onDetach to decide whether to send the scan result.
            viewModel.quantityUpdated = true
        }

        // process nomenclature selected in the dialog
        setFragmentResultListener("CALRETEC_LIST_RESULT") { key, bundle ->
            viewModel.addNomenclature(
                gson.fromJson(
                    bundle.getString("CALRETEC_LIST_BUNDLE")!!,
                    NomenclatureEntity::class.java
                )
            )

        }

        // handle back press with message
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The empty message exists only to fire the messages observer, which navigates
                    // up; the callback is tied to viewLifecycleOwner and is removed when the view
                    // is destroyed.
                    postMessage("", viewModel.messages)
                }
            })
    }

    companion object {
    }

}

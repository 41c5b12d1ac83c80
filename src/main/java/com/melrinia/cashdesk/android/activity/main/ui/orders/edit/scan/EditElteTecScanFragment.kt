/*
 * Camera scan screen bound to EditElteTecScanViewModel. The base class drives the camera through
 * getScanButton and getPreviewView and hands each barcode to onBarcodeScanned, which forwards it
 * to the view model. The view model's markCodesData set is redrawn as a list with per-row delete.
 * Stop posts that set and newQuantity under "EditElteTecScanFragmentResult" and pops the back
 * stack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan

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
import app.binding2.FragmentEditMarkCodesScanBinding
import app.eltetec.DeleteCodeLambda
import app.eltetec.EditElteTecScanViewModel
import app.eltetec.MarkCodesScanBaseFragment
import app.eltetec.MarkCodeScanItemViewModel
import app.format.BindingAdapters
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext

/**
 * Mark codes (or weight marks, when a new quantity is given) of one online order item, scanned to
 * add codes to it or to pick the codes to remove. The scanned codes go back to the order screen
 * under "EditElteTecScanFragmentResult" ("markSet", "newQuantity").
 */
class EditElteTecScanFragment : MarkCodesScanBaseFragment() {

    /** Filled by the fragment component (injectFragment). */
    @JvmField
    var userContext: UserContext? = null

    /**
     * Public, like the binding below, so code outside the class can reach it.
     */
    val viewModel: EditElteTecScanViewModel by viewModels()

    /**
     * Assigned in onCreateView. getScanButton, getPreviewView and the observers read it, so they
     * need the view to exist first.
     */
    lateinit var binding: FragmentEditMarkCodesScanBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentEditMarkCodesScanBinding>(inflater, R.layout.fragment_edit_mark_codes_scan, container, false)
        binding.setItem(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        // One delete handler is shared by every row built below.
        val deleteCode = DeleteCodeLambda(viewModel)
        // Each new code set rebuilds the whole row list, one MarkCodeScanItemViewModel per code,
        // in the set's order.
        viewModel.markCodesData.observe(viewLifecycleOwner) { codes ->
            BindingAdapters.bindRecyclerItems(
                binding.recyclerView,
                codes.map { MarkCodeScanItemViewModel(deleteCode, it) },
                null, null, false, false, null, null
            )
        }
        // When markCodesData has no value yet, an empty set is sent, so "markSet" is never null.
        // "newQuantity" is passed as it is.
        binding.stopButton.setOnClickListener {
            setFragmentResult(
                "EditElteTecScanFragmentResult",
                bundleOf(
                    "markSet" to (viewModel.markCodesData.value ?: mutableSetOf<String>()),
                    "newQuantity" to viewModel.newQuantity
                )
            )
            // The result is set before popping, so it waits in the fragment manager for the order
            // screen's listener.
            findNavController().popBackStack()
        }
    }

    /**
     * The base class uses this as the control that starts scanning.
     */
    override fun getScanButton(): View = binding.startButton

    override fun getPreviewView(): PreviewView = binding.previewView

    /**
     * Every barcode decoded by the base class goes to the view model unchanged.
     */
    override fun onBarcodeScanned(barcodeText: String) {
        viewModel.onBarcodeScanned(barcodeText)
    }
}

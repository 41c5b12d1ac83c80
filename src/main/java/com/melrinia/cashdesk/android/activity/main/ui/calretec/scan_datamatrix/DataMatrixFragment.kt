/*
 * Scans a DataMatrix code and hands the resulting nomenclature back to the screen that opened this
 * one. Codes come in two ways, from the activity-wide scanner result or from a result posted by
 * the barcode-scan screen, and both go through the same normalization before reaching
 * handleBarcodeEvent. The fragment then reacts to three one-shot event streams from its view
 * model: a nomenclature result, an error or a GTIN mismatch.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.FragmentDatamatrixBinding
import app.datamatrix.BaseHiltViewBindingFragment
import app.datamatrix.DataMatrixFragmentArgs
import app.datamatrix.DataMatrixToScanBarcodeAction
import app.datamatrix.handleBarcodeEvent
import app.main.MainViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.toJson
import kotlinx.coroutines.launch

/**
 * Сканирование DataMatrix
 */
class DataMatrixFragment : BaseHiltViewBindingFragment<FragmentDatamatrixBinding>(FragmentDatamatrixBinding::inflate, false) {

    private val dataMatrixViewModel: DataMatrixViewModel by viewModels()

    private val sharedViewModel: MainViewModel by activityViewModels()

    private val navArgs: DataMatrixFragmentArgs by navArgs()

    override fun setupListeners() {
        dataMatrixViewModel.nomenclatureResult.observe(viewLifecycleOwner, EventObserver {
            // The result is posted before navigating away, while this fragment is still attached.
            setFragmentResult("DATA_MATRIX_RESULT", bundleOf("DATA_MATRIX_BUNDLE" to it.toJson()))
            if (navArgs.openedFromElreLia) {
                // Removes every destination above receiptsRetailFragment and keeps that fragment
                // itself, instead of removing only this screen.
                findNavController().popBackStack(R.id.receiptsRetailFragment, false)
            } else {
                findNavController().popBackStack()
            }
        })
        dataMatrixViewModel.errorMessages.observe(viewLifecycleOwner, EventObserver {
            // The receipt type is copied into the action, so the barcode screen works with the
            // same receipt type.
            findNavController().navigate(
                DataMatrixToScanBarcodeAction().also { action -> action.setReceiptType(dataMatrixViewModel.receiptType) })
        })
        dataMatrixViewModel.gtinMismatchEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        // Both input paths end in handleScannedCode.
        sharedViewModel.scannerResult.observe(viewLifecycleOwner) { result ->
            handleScannedCode(this, result)
        }
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            handleScannedCode(this, bundle.getString("barcode")!!)
        }
    }

    override fun onViewReady() {
    }

    override val viewModel: DataMatrixViewModel
        get() = dataMatrixViewModel

    companion object {

        private fun handleScannedCode(fragment: DataMatrixFragment, scanResult: String) {
            with(fragment.viewModel) {
                val clear = scanResult.replace("[\\n\\r]".toRegex(), "")
                // пробелы заменяются разделителем групп GS (0x1D)
                val extracted = clear.replace(" ", "\u001D")
                // Runs in the view model's scope, so it is not cancelled when only the fragment's
                // view is destroyed.
                viewModelScope.launch {
                    handleBarcodeEvent(extracted)
                }
            }
        }
    }

}

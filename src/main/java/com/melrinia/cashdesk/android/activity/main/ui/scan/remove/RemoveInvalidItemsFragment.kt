/*
 * Lets the user mark receipt items for removal by scanning their codes. Codes from the
 * "ScanBarcodeFragmentResult" fragment result and from the shared view model's scannerResult both
 * go through handleScannedCode. That handler cleans up the code, shows it in the input field, and
 * on a match adds a numbered RemovedItemModel to selectedItems. It then posts the list and an
 * infoMessage2 event. The other view-model events update the counter text and submit button, or
 * navigate to the scanner, the retail receipts, or the sale flow.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.remove

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.Event
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentRemoveInvalidItemsBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import app.main.MainViewModel
import app.receipts.remove.RemoveInvalidItemsFragmentBase
import app.receipts.remove.RemoveInvalidItemsToRetailReceiptsDirections
import app.receipts.remove.RemoveInvalidItemsToScanBarcodeDirections
import app.receipts.remove.RemoveInvalidItemsViewModel
import app.receipts.remove.RemovedItemModel

internal class RemoveInvalidItemsFragment : RemoveInvalidItemsFragmentBase<FragmentRemoveInvalidItemsBinding>(FragmentRemoveInvalidItemsBinding::inflate, false) {
    override val viewModel: RemoveInvalidItemsViewModel by viewModels()
    private val sharedViewModel: MainViewModel by activityViewModels()

    val viewModelInternal: RemoveInvalidItemsViewModel
        get() = viewModel


    override fun setupListeners() {
        // The "!!" throws if a result arrives without a "barcode" string.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, args ->
            handleScannedCode(args.getString("barcode")!!)
        }

        viewModel.toastMessageView.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(RemoveInvalidItemsToScanBarcodeDirections())
        })

        // Codes from the activity-wide scanner take the same path as those from the scanner
        // screen.
        sharedViewModel.scannerResult.observe(viewLifecycleOwner) { handleScannedCode(it) }

        viewModel.infoMessageView.observe(viewLifecycleOwner, EventObserver {
            binding.emptyText.text = context?.getString(
                R.string.mark_codes_calculation,
                viewModel.itemModelsView.value?.size,
                viewModel.receiptItems.size
            )
            binding.inputLayout.helperText = context?.getString(R.string.item_for_remove_added)
            binding.inputLayout.setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
            )
            binding.inputLayout.setHelperTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
            )

            // Submit is enabled only once the selected count equals the receipt item count: with
            // three items, the third match makes 3 == 3. A null list never matches, and nothing
            // here disables the button again.
            if (viewModel.itemModelsView.value?.size == viewModel.receiptItems.size) {
                binding.submitButton.isEnabled = true
            }
        })

        // Receipt events are passed on to the shared session status with postValue, so they arrive
        // asynchronously on the main thread.
        viewModel.receiptEventLive.observe(this) { sharedViewModel.sessionStatus.postValue(it) }

        viewModel.errorEventView.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(RemoveInvalidItemsToRetailReceiptsDirections())
        })

        viewModel.finishedEventView.observe(viewLifecycleOwner, EventObserver<Boolean> {
            // The cast requires the host activity to be MainActivity, or it throws
            // ClassCastException.
            sharedViewModel.openSaleNavigation(
                viewModel.receiptId,
                viewModel.receiptContainer.onlineOrderId,
                findNavController(),
                (activity as MainActivity).kkmService2,
                revert = false,
                afterCheck = true
            )
        })
    }

    companion object {

        /**
         * It is declared as an extension in the companion so it can reach the fragment's members,
         * and both listeners above call it.
         */
        private fun RemoveInvalidItemsFragment.handleScannedCode(barcode: String) {
            val regex = "[\\n\\r]".toRegex()
            // Line breaks are removed before spaces are swapped, so "ab cd\r\n" becomes "ab", GS,
            // "cd".
            var modifiedBarcode = barcode.replace(regex, "")
            // Spaces become the GS (0x1D) separator
            modifiedBarcode =
                modifiedBarcode.replace(" ", "\u001d")
            // The cleaned code is shown before matching, so it stays visible even when nothing
            // matches.
            viewModel.itemsCache.text = modifiedBarcode
            if (viewModel.receiptItems.isEmpty()) return
            // The first matching box ends the scan, so one scan adds at most one entry.
            // selectedItems is not checked for that box, so each matching scan appends a new
            // entry.
            for (box in viewModel.receiptItems) {
                // Every entry holds the code of the current item
                val codes = viewModel.receiptItems.map { box.code }
                if (codes.isEmpty()) continue
                if (modifiedBarcode in codes) {
                    val existingItemModels = viewModel.selectedItems
                    // Entries are numbered count + 1, giving 1 for the first and 3 when two
                    // already exist.
                    val item = RemovedItemModel(
                        box,
                        if (existingItemModels.isNotEmpty()) (existingItemModels.count() + 1) else 1
                    )
                    existingItemModels.add(item)
                    viewModel.itemModels.postValue(existingItemModels)
                    viewModel.infoMessage2.postValue(Event(Any()))
                    return
                }
            }

            // This is reached only when receipt items exist but none matched; an empty receipt
            // returns earlier without setting the hint.
            viewModel.itemsCache.hint = viewModel.context.getString(R.string.datamatrix_error)
        }
    }
}

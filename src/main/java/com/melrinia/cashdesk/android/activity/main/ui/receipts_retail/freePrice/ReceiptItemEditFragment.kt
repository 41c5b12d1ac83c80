package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.binding2.ReceiptItemEditBinding
import app.brilerio.EditReceiptItemToScanBarcodeDirections
import app.brilerio.ReceiptItemEditFragmentBase
import app.brilerio.ReceiptItemEditorActionListener
import app.brilerio.ReceiptItemFocusListener
import app.brilerio.updateFeatures
import app.main.MainViewModel
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

/**
 * Edits one line of the sale receipt (name, price, quantity, VAT, discount, mark, features); the
 * saved line goes back into the receipt and the screen closes.
 */
class ReceiptItemEditFragment : ReceiptItemEditFragmentBase<ReceiptItemEditBinding>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_item_edit_retail, container, attach) },
    false
) {

    override val viewModel: ReceiptItemEditViewModel by viewModels()
    private val sharedViewModel: MainViewModel by activityViewModels()

    override fun setupListeners() {
        binding.priceInput.setOnEditorActionListener(ReceiptItemEditorActionListener(this, 1))
        binding.quantityInput.setOnEditorActionListener(ReceiptItemEditorActionListener(this, 2))
        binding.discountInput.setOnEditorActionListener(ReceiptItemEditorActionListener(this, 0))
        binding.priceInput.onFocusChangeListener = ReceiptItemFocusListener(this, 1)
        binding.discountInput.onFocusChangeListener = ReceiptItemFocusListener(this, 3)
        binding.serialInput.onFocusChangeListener = ReceiptItemFocusListener(this, 0)
        binding.scanButton.setOnClickListener { findNavController().navigate(EditReceiptItemToScanBarcodeDirections()) }
        binding.addButton.setOnClickListener { button ->
            viewLifecycleOwner.lifecycleScope.launch {
                updateFeatures()
                viewModel.save(button)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The receipt as stored with the edit goes to the basket, whose own copy shares the edited line but not its totals.
        viewModel.receiptEventLive.observe(viewLifecycleOwner) { sharedViewModel.sessionStatus.postValue(it); findNavController().navigateUp() }
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            viewModel.setScannedCode(bundle.getString("barcode"))
        }
    }

    /** Entering the discount value selects it, so a new value replaces the old one. */
    fun onValueFocusChanged(hasFocus: Boolean) {
        if (hasFocus) binding.discountInput.selectAll()
    }
}

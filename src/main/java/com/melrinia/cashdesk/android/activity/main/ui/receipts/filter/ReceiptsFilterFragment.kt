/*
 * Displays receipt filter checkboxes bound to ReceiptsFilterViewModel and reports the chosen
 * filter when the fragment detaches. The result is a ReceiptsFilterViewModel.Filters parcel under
 * "FILTER_KEY". There is no separate confirm step: every detach posts a result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.utils.addIfTrue
import app.binding2.ReceiptsFilterBinding
import ui.receipts.filter.BaseReceiptsFilterFragment

class ReceiptsFilterFragment : BaseReceiptsFilterFragment() {
    /**
     * Assigned in onCreateView and read again in onDetach; a detach before the view was ever
     * created would throw on this uninitialized property.
     */
    lateinit var binding: ReceiptsFilterBinding
    val viewModel: ReceiptsFilterViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReceiptsFilterBinding.inflate(inflater, container, false)
        binding.setFilter(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * By this point the view is already destroyed, so the checkbox states come from the binding
     * that still holds the old views.
     */
    override fun onDetach() {
        super.onDetach()
        // Receipt statuses and types are always included; only sync statuses follow the checkboxes.
        val filters = ReceiptsFilterViewModel.Filters(arrayListOf<Int>().apply {
            addIfTrue(true, ReceiptStatus.CLOSED.code)
            addIfTrue(true, ReceiptStatus.QUEUE.code)
            addIfTrue(true, ReceiptStatus.DELETED.code)
            addIfTrue(true, ReceiptStatus.ON_REGISTRATION.code)
            addIfTrue(true, ReceiptStatus.REJECTED.code)
        }, arrayListOf<Int>().apply {
            // Example: if only filterCheckBox12 is checked, the sync list is [READY.code]; if
            // neither box is checked, it is empty.
            addIfTrue(binding.filterCheckBox14.isChecked, SyncStatus.SYNCED.code)
            addIfTrue(binding.filterCheckBox12.isChecked, SyncStatus.READY.code)
        }, arrayListOf<Int>().apply {
            addIfTrue(true, ReceiptType.SALE.code)
            addIfTrue(true, ReceiptType.SALE_RETURN.code)
            addIfTrue(true, ReceiptType.PURCHASE.code)
            addIfTrue(true, ReceiptType.PURCHASE_RETURN.code)
            addIfTrue(true, ReceiptType.ENTRY_CASH.code)
            addIfTrue(true, ReceiptType.PAY_CASH.code)
        })
        // Listeners must read the same "FILTERS_BUNDLE" key to get the parcel back.
        setFragmentResult("FILTER_KEY", bundleOf("FILTERS_BUNDLE" to filters))
    }
}

/*
 * Restores the filter checkbox flags from saved-state arguments and defines the parcelable result
 * the filter fragment posts. Each flag is true only when its code appears in the matching
 * IntArray.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.filter

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import ui.receipts.filter.FilterOptions
import kotlinx.parcelize.Parcelize

class ReceiptsFilterViewModel(state: SavedStateHandle) : ViewModel() {
    /**
     * Exposed as a plain field so generated binding code can reach it directly.
     */
    @JvmField
    val filterState = FilterOptions().also {
        // Both arrays must be present; a missing key makes the !! throw a NullPointerException
        // when the view model is created.
        val statuses = state.get<IntArray>("receiptStatuses")?.asList()!!
        val syncStatuses = state.get<IntArray>("syncStatuses")?.asList()!!

        it.closed = statuses.contains(ReceiptStatus.CLOSED.code)
        it.queue = statuses.contains(ReceiptStatus.QUEUE.code)
        it.deleted = statuses.contains(ReceiptStatus.DELETED.code)
        it.onRegistration = statuses.contains(ReceiptStatus.ON_REGISTRATION.code)
        it.rejected = statuses.contains(ReceiptStatus.REJECTED.code)
        it.synced = syncStatuses.contains(SyncStatus.SYNCED.code)
        it.ready = syncStatuses.contains(SyncStatus.READY.code)
    }

    /**
     * Parcelize lets the fragment put this object straight into a result Bundle.
     */
    @Parcelize
    data class Filters(
        val receiptStatuses: List<Int>,
        val syncStatuses: List<Int>,
        val receiptTypes: List<Int>
    ) : Parcelable
}

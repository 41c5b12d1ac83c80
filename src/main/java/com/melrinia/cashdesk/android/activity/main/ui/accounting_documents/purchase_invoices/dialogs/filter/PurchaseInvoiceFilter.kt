package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event
import app.ui.invoicefilter.DateRange

/**
 * The period filter of the purchase invoice list: starts from the "dateFrom"/"dateTo" arguments;
 * the apply button posts the chosen period.
 */
class PurchaseInvoiceFilter(state: SavedStateHandle) : ViewModel() {
    val dateRange = DateRange().apply {
        startDate = state.get<Long>("dateFrom") ?: 0L
        endDate = state.get<Long>("dateTo") ?: 0L
    }
    val applyEvent = MutableLiveData<Event<SelectedPeriod>>()

    data class SelectedPeriod(val startDate: Long, val endDate: Long)
}

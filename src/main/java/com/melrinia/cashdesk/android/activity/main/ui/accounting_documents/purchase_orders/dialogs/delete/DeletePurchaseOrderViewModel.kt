/*
 * Keeps the id of the purchase order a delete dialog targets and a LiveData for the delete
 * outcome, which deleteEvents shares.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete

import app.base.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.db.dao.PurchaseOrderDocumentDao

class DeletePurchaseOrderViewModel(
    state: SavedStateHandle,
    private val repository: PurchaseOrderDocumentDao
) : ViewModel() {
    /**
     * Reading the value as a Number accepts an Int or a Long argument; a missing key throws.
     */
    private val purchaseOrderId: Long = state.get<Number>("purchaseOrderId")!!.toLong()

    val deleteResult = MutableLiveData<Event<Boolean>>()
    val deleteEvents = deleteResult
}

/*
 * Adds an extension on PurchaseOrderViewModel that reads the current purchase order and its items
 * in a coroutine, then posts both together through orderData as one Event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order

import androidx.lifecycle.viewModelScope
import app.base.Event
import kotlinx.coroutines.launch

fun PurchaseOrderViewModel.addPurchaseItem() {
    viewModelScope.launch {
        val order = accountingDocumentsRepository.documentDao.getById(purchaseOrderId)
        val items = accountingDocumentsRepository.documentItemDao.findByDocumentId(purchaseOrderId)
        orderData.postValue(Event(PurchaseOrderViewModel.PurchaseOrderData(items!!, order!!)))
    }
}

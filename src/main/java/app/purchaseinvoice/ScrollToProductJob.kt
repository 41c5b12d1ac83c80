/*
 * Finds where an item with the given nomenclature id sits among the current purchase invoice's
 * items, then posts a scroll event and a message naming the scanned barcode.
 */
package app.purchaseinvoice

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel

internal suspend fun PurchaseInvoiceViewModel.scrollToPosition(nomenclatureId: Long, barcode: String) {
    // purchaseInvoiceId must be set. If several items share the id, the first one wins.
    val position = accountingDocumentsRepository.purchaseInvoiceItemDao.findByDocumentId(purchaseInvoiceId!!)
        .indexOfFirst { it.nomenclatureId == nomenclatureId }
    if (position != -1) {
        scrollEvent.postValue(Event(position))
        infoMessage.postValue(Event("${context.getString(R.string.product_found)} $barcode"))
    } else {
        // -1 is still posted, so observers receive an event even when nothing matched.
        scrollEvent.postValue(Event(-1))
        errorMessage.postValue(Event("${context.getString(R.string.product_not_found)} $barcode"))
    }
}

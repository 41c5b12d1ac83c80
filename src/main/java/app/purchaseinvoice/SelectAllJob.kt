/*
 * Marks every item of the current purchase invoice as selected by rebuilding selectedUuids from
 * the stored items, then calls updateSelection.
 */
package app.purchaseinvoice

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel

internal suspend fun PurchaseInvoiceViewModel.selectAll() {
    // Clearing first drops uuids of items that are no longer in the document.
    selectedUuids.clear()
    accountingDocumentsRepository.purchaseInvoiceItemDao.findByDocumentId(purchaseInvoiceId!!).forEach {
        selectedUuids.add(it.uuid)
    }
    updateSelection()
}

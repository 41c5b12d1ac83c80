/*
 * Deletes one invoice item via the repository, then reloads the view model so the shown list
 * reflects the removal.
 */
package app.purchaseinvoice

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel

internal suspend fun deleteItem(viewModel: PurchaseInvoiceViewModel, itemId: Long, invoiceId: Long) {
    viewModel.accountingDocumentsRepository.deletePurchaseInvoiceItem(itemId, invoiceId)
    viewModel.loadData()
}

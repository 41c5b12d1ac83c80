/*
 * Reinserts the held invoice, deletes its stored items by id, then inserts the in-memory items so
 * the stored items match; a null invoice or id throws.
 */
package app.purchaseinvoice

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel

suspend fun restorePurchaseInvoice(viewModel: PurchaseInvoiceViewModel) {
    val repository = viewModel.accountingDocumentsRepository
    repository.purchaseInvoiceDao.insert(viewModel.purchaseInvoice!!)
    repository.purchaseInvoiceItemDao.deleteByDocumentId(viewModel.purchaseInvoiceId!!)
    repository.purchaseInvoiceItemDao.insertAll(viewModel.invoiceItems)
}

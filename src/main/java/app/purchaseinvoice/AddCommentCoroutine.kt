/*
 * Stores a comment on the view model's current purchase invoice; throws if purchaseInvoiceId is
 * still null.
 */
package app.purchaseinvoice

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel

suspend fun addComment(viewModel: PurchaseInvoiceViewModel, comment: String) {
    val repository = viewModel.accountingDocumentsRepository
    repository.addPurchaseInvoiceComment(viewModel.purchaseInvoiceId!!, comment)
}

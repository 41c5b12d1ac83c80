/*
 * Saves the invoice via the repository, stores the returned id on the view model so later calls
 * reuse it, then reloads; a null contractor throws.
 */
package app.purchaseinvoice

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel
import purchase.invoice.ContractorSelection

suspend fun createOrUpdateDocument(viewModel: PurchaseInvoiceViewModel, contractor: ContractorSelection?) {
    val repository = viewModel.accountingDocumentsRepository
    viewModel.purchaseInvoiceId = repository.createOrUpdatePurchaseInvoiceDocument(viewModel.purchaseInvoiceId, contractor!!, viewModel.userContext)
    viewModel.loadData()
}

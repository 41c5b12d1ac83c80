package app.purchaseinvoice

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel
import purchase.invoice.ContractorSelection

suspend fun createOrUpdateDocument(viewModel: PurchaseInvoiceViewModel, contractor: ContractorSelection?) {
    val repository = viewModel.repository
    // Passing a null documentId lets the repository create the document; the returned id is stored
    // so later calls update it.
    viewModel.documentId = repository.createOrUpdateDocument(viewModel.documentId, contractor, viewModel.settings)
    // State is refreshed only after the id is assigned.
    PurchaseInvoiceViewModel.updateState(viewModel)
}

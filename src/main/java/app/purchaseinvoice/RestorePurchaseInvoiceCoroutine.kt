package app.purchaseinvoice

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel

suspend fun restorePurchaseInvoice(viewModel: PurchaseInvoiceViewModel) {
    // Rewrites the saved header, then replaces all its items; document and documentId must both be
    // non-null.
    val repository = viewModel.repository
    repository.invoiceDao.insert(viewModel.document!!)
    // Old rows are deleted before inserting so the stored items match viewModel.items exactly.
    repository.itemDao.deleteByInvoiceId(viewModel.documentId!!)
    repository.itemDao.insertAll(viewModel.items)
}

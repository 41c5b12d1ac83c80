package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import app.base.Event

/**
 * Re-reads the invoice and its items and posts them to the screen, which opens the goods picker with them.
 */
internal class AddPurchaseInvoiceItemLambda(
    private val viewModel: PurchaseInvoiceViewModel
) {

    suspend operator fun invoke() {
        val invoice = viewModel.accountingDocumentsRepository.purchaseInvoiceDao.getById(viewModel.purchaseInvoiceId!!)
        val items = viewModel.accountingDocumentsRepository.purchaseInvoiceItemDao.findByDocumentId(viewModel.purchaseInvoiceId!!)
        // Fails if either the invoice or its item list is absent from the database.
        viewModel.calretecEvent.postValue(
            Event(PurchaseInvoiceViewModel.PurchaseInvoiceData(items!!, invoice!!))
        )
    }

}

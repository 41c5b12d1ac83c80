/*
 * Marks the given invoice as COMPLETED through the repository. It then posts a completion event on
 * the view model's completionEvents.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import app.base.Event
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity

internal class ApplyPurchaseInvoiceLambda(
    private val viewModel: PurchaseInvoiceViewModel,
    private val entity: PurchaseInvoiceEntity
) {

    suspend operator fun invoke() {
        viewModel.accountingDocumentsRepository.updateState(entity.id, "COMPLETED")
        // Posted only after updateState returns, so observers see the applied state.
        viewModel.completionEvents.postValue(Event(Any()))
    }

}

/*
 * Stores a comment on the current purchase order through the accounting documents repository.
 */
package app.purchaseorder

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel

suspend fun PurchaseOrderViewModel.addComment(comment: String) {
    accountingDocumentsRepository.addComment(purchaseOrderId, comment)
}

/*
 * Updates or deletes an order item with the given value, then reloads data so the view shows the
 * change.
 */
package app.purchaseorder

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel
import java.math.BigDecimal

suspend fun PurchaseOrderViewModel.updateOrDeleteItem(id: Long, value: BigDecimal) {
    accountingDocumentsRepository.updateOrDeleteOrderItem(purchaseOrderId, id, value)
    loadData()
}

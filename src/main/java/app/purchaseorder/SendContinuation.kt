/*
 * Sends the purchase order for the current organization while loading is set. On success it posts
 * a command event, and on failure it posts the error.
 */
package app.purchaseorder

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel

suspend fun PurchaseOrderViewModel.send() {
    loading.set(true)

    accountingDocumentsRepository.sendPurchaseOrderDocument(purchaseOrderId, userContext.currentOrganization!!,
        {
            // The event carries only an empty object, so observers react to its arrival, not to
            // its content.
            commands.postValue(Event<Any>(Any()))
        }, {
            postMessage(it, errorMessage)
        }
    )

    loading.set(false)
}

/*
 * Opens a tapped purchase invoice. For a sent invoice with no local line items, it first asks the
 * repository to fill them. It then navigates on the main thread with a PurchaseInvoiceAction that
 * carries the sent flag, the id and the document number. Items of any other ListItem type are
 * ignored.
 */
package purchaseinvoice

import android.view.View
import androidx.navigation.findNavController
import app.base.ListItem
import app.database.migrations.ProviderHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import purchaseinvoice2.PurchaseInvoicesItemModel

suspend fun PurchaseInvoicesViewModel.select(item: ListItem, view: View) {
    when (item) {
        is PurchaseInvoicesItemModel -> {
            // A sent invoice without local items gets its items loaded before opening
            if (item.purchaseInvoiceEntity.isSent) {
                val items = accountingDocumentsRepository.purchaseInvoiceItemDao.findByDocumentId(item.purchaseInvoiceEntity.id)
                // A null result and an empty list are treated the same, so both trigger the fill.
                if (items == null || items.isEmpty()) {
                    accountingDocumentsRepository.fillPurchaseItemNames(
                        item.purchaseInvoiceEntity.id,
                        item.purchaseInvoiceEntity.organizationId
                    ) { ProviderHelper.postMessage(it, errorMessage) }
                }
            }
            // findNavController and navigate work on the view, so they are switched to Main after
            // the data work finishes.
            withContext(Dispatchers.Main) {
                view.findNavController().navigate(
                    PurchaseInvoiceAction(item.purchaseInvoiceEntity.isSent).apply {
                        // The id is passed as a String, not as a number.
                        arguments.put("purchase_invoice_id", item.purchaseInvoiceEntity.id.toString())
                        arguments.put("purchaseInvoiceNumber", item.purchaseInvoiceEntity.documentNumber)
                    }
                )
            }

        }
    }
}

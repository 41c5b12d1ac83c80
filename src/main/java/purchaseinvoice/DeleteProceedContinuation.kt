/*
 * Deletes the invoice row by id, then reloads the unfiltered list for the current date range.
 */
package purchaseinvoice

import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity

suspend fun PurchaseInvoicesViewModel.deleteProceed(invoice: PurchaseInvoiceEntity) {
    accountingDocumentsRepository.purchaseInvoiceDao.deleteById(invoice.id)
    load(null)
}

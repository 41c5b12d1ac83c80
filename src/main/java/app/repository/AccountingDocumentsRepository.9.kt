package app.repository

import app.common.log.Logger2
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.PurchaseInvoiceDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.inventories.SyncDataLambda
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.util.Calendar
import org.spongycastle.asn1.cmc.a_2
import purchaseinvoice.SyncDataMessageHandler

// This part of the class holds the sync routines that fetch inventory documents and purchase invoices
// from the server and replace the locally stored sent copies with them.
// Used here, declared in other parts:
//   fun toInventoryDocumentEntity(document: InventoryDocument): InventoryDocumentEntity
//   fun toPurchaseInvoiceEntity(invoice: PurchaseInvoice): PurchaseInvoiceEntity
class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val documentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val purchaseInvoiceDao: PurchaseInvoiceDao,
    private val logger: Logger2
) {

    // Returns the locally stored documents of the trade object, or null when the sync failed.
    suspend fun syncInventoryDocuments(
        evneVexId: String,
        organizationId: String,
        messageHandler: SyncDataLambda
    ): Any? {
        try {
            // The window runs from two months back to now, e.g. run on March 15 it covers January
            // 15 to March 15.
            val calendarFrom = Calendar.getInstance().apply {
                this.add(Calendar.MONTH, -2)
            }
            val calendarWhere = Calendar.getInstance()
            val remoteDocuments =
                ApiCallWrapper.instance.safeApiCall { api.inventoryDocumentsList(organizationId, calendarFrom, calendarWhere) }.getOrThrow()
            val localDocuments = inventoryDocumentDao.getAll()
            // Only sent copies are replaced; unsent local documents survive the sync. Items go
            // before their document.
            localDocuments.forEach {
                if (it.isSent) {
                    inventoryItemDao.deleteByDocumentId(it.id)
                    inventoryDocumentDao.deleteById(it.id)
                }
            }
            remoteDocuments.forEach {
                // Marking them sent lets the next sync delete and replace them.
                inventoryDocumentDao.insert(toInventoryDocumentEntity(it).apply { isSent = true })
            }

            // The list was fetched by organization; filtering by trade object happens here, and
            // unsent local documents are included.
            return inventoryDocumentDao.getByEvneVexId(evneVexId)
        } catch (e: Exception) {
            a_2.t(e, messageHandler)
        } catch (t: Throwable) {
            a_2.x(t, logger, false, 6, messageHandler)
        }
        return null
    }

    suspend fun syncPurchaseInvoices(
        from: String,
        where: String,
        messageHandler: SyncDataMessageHandler
    ) {
        try {
            val remotePurchaseInvoices = ApiCallWrapper.instance.safeApiCall {
                api.purchaseInvoicesList(
                    from = from,
                    where = where
                )
            }.getOrThrow()

            // Runs only after a successful fetch, so a failure keeps the previous copies.
            purchaseInvoiceDao.deleteSent()

            remotePurchaseInvoices.forEach { invoice ->
                if (invoice.status == PurchaseInvoiceDocumentStatus.DRAFT)
                    purchaseInvoiceDao.insert(toPurchaseInvoiceEntity(invoice).apply { isSent = true })
            }
        } catch (e: Exception) {
            a_2.t(e, messageHandler)
        } catch (t: Throwable) {
            a_2.x(t, logger, false, 6, messageHandler)
        }
    }
}

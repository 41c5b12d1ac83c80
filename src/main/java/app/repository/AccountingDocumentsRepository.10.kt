package app.repository

import app.common.log.Logger2
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DocumentDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.util.Calendar
import org.spongycastle.asn1.cmc.handleSyncError
import org.spongycastle.asn1.cmc.logSyncError

class AccountingDocumentsRepository(
    val api: AccountingDocumentsApi,
    val purchaseOrderDocumentDao: PurchaseOrderDocumentDao,
    val purchaseOrderItemDao: PurchaseOrderItemDao,
    val displacementDocumentDao: DisplacementDocumentDao,
    val displacementItemDao: DisplacementItemDao,
    val inventoryDocumentDao: InventoryDocumentDao,
    val inventoryItemDao: InventoryItemDao,
    val documentDao: DocumentDao,
    val logger: Logger2,
    val nomenclatureFeaturesDao: NomenclatureFeaturesDao,
    val userContext: UserContext
) {

    suspend fun sendPurchaseOrders(
        evneVexId: String,
        organizationId: String,
        syncDataCallback: app.nav.SyncDataCallback
    ): List<PurchaseOrderDocumentEntity>? {
        try {
            // The window runs from one calendar month back to now. On 31 March it starts on the
            // last day of February, because Calendar clamps the day.
            val dateFrom = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
            val dateTo = Calendar.getInstance()
            val responseList = ApiCallWrapper.safeApiCall {
                api.getPurchaseOrdersList(organizationId, dateFrom, dateTo)
            }.getOrThrow()

            // Delete previously sent POs
            for (doc in purchaseOrderDocumentDao.getAll()) {
                // Only sent orders are dropped, so unsent local ones survive the reload. Items are
                // deleted first so none are left pointing at a removed document.
                if (doc.isSent) {
                    purchaseOrderItemDao.deleteByDocumentId(doc.id)
                    purchaseOrderDocumentDao.deleteById(doc.id)
                }
            }

            // Save newly loaded POs
            responseList.forEach { container ->
                container.document ?: return@forEach
                val documentEntity = container.document!!.toPurchaseOrderDocumentEntity().apply {
                    // Marked sent so that the next sync deletes and reloads it.
                    isSent = true
                }
                purchaseOrderDocumentDao.insert(documentEntity)

                container.items.forEach { item ->
                    item.documentId = documentEntity.id
                    val itemEntity = PurchaseOrderItemEntity(
                        id = item.id!!,
                        documentId = item.documentId,
                        nomenclatureId = item.nomenclatureId,
                        name = item.name,
                        vendorCode = item.vendorCode,
                        barcode = item.barcode,
                        unitCode = item.unitCode,
                        purchasePrice = item.purchasePrice,
                        quantity = item.quantity,
                        amount = item.amount
                    )
                    purchaseOrderItemDao.insert(itemEntity)
                }
            }

            // Get PO by TO
            return purchaseOrderDocumentDao.getByEvneVexId(evneVexId)
        } catch (e: Exception) {
            // Any failed call or save is reported through the callback, and null tells the caller
            // that nothing was returned.
            handleSyncError(e, syncDataCallback)
            return null
        }
    }

    suspend fun syncDocuments(
        type: String,
        organizationId: String,
        syncDataCallback: app.supply.SyncDataCallback
    ): ArrayList<DocumentEntity>? {
        try {
            val dateFrom = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
            val dateTo = Calendar.getInstance()
            val responseList = ApiCallWrapper.safeApiCall {
                api.listSupplyDocuments(organizationId, dateFrom, dateTo, type)
            }.getOrThrow()

            // Delete previously sent docs
            for (doc in documentDao.getByType(DocumentType.DISPLACEMENT)) {
                if (doc.isSent) documentDao.deleteById(doc.id)
            }

            // Save newly loaded docs
            for (doc in responseList) {
                val documentEntity = doc.toDocumentEntity()
                // Drafts stay unsent, so the sent-only cleanup above never removes them. Every
                // other status is marked sent and is replaced on the next sync.
                if (documentEntity.status != DocumentStatus.DRAFT) {
                    documentEntity.isSent = true
                }
                // Every record saved here is flagged as coming from the server, drafts included.
                documentEntity.isFromServer = true
                documentDao.insert(documentEntity)
            }

            // Get docs for the given to
            val documents = documentDao.getByOrganization(organizationId)
            // A document is kept if any of its items matches the current trade object. Drafts are
            // matched on the item's trade object and other statuses on the receiving trade object.
            val filteredDocuments = documents?.filterTo(ArrayList<DocumentEntity>()) { document ->
                document.items!!.any { item ->
                    if (document.status == DocumentStatus.DRAFT) {
                        item.evneVexId == userContext.requiredToId()
                    } else {
                        item.receiverEvneVexId == userContext.requiredToId()
                    }
                }
            }
            return filteredDocuments
        } catch (e: Exception) {
            handleSyncError(e, syncDataCallback)
            return null
        } catch (throwable: Throwable) {
            // Errors that are not Exceptions are only logged here and never reach handleSyncError.
            logSyncError(throwable, logger, false, 6, syncDataCallback)
            return null
        }
    }
}

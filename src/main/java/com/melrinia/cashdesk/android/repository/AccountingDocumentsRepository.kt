package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DocumentDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.PurchaseItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.common.log.Logger2
import org.spongycastle.asn1.cmc.handleException
import org.spongycastle.asn1.cmc.handleThrowable
import app.util.ApiCallWrapper

/**
 * Keeps local purchase order, inventory, displacement and generic documents in the DAOs and sends
 * them through AccountingDocumentsApi.
 */
class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val documentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val documentDao2: DocumentDao,
    private val logger: Logger2,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val attributeDao: NomenclatureFeaturesDao
) {

    suspend fun addComment(documentId: Long, comment: String) {
        // Throws NullPointerException if no purchase order document has this id; the comment is
        // stored in description.
        documentDao.getById(documentId)!!.run {
            description = comment
            documentDao.update(this)
        }
    }

    suspend fun addDisplacementComment(documentId: Long, comment: String) {
        displacementDocumentDao.getById(documentId)!!.run {
            description = comment
            displacementDocumentDao.update(this)
        }
    }

    /**
     * Failures are reported through onError and are not rethrown; onSuccess runs only after the
     * local row is updated.
     */
    suspend fun sendDisplacement(
        documentId: Long,
        authToken: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            val documentEntity = displacementDocumentDao.getById(documentId)!!
            // SENT reaches the database only together with sent = true, after the server call
            // succeeds.
            documentEntity.status = DisplacementDocumentStatus.SENT

            val document = documentEntity.toDisplacementDocument()
            val documentItemEntities = displacementItemDao.findByDocumentId(documentId)!!
            val documentItems = documentItemEntities.toDisplacementItems()

            val result = if (!documentEntity.fromServer) {
                // Not yet known to the server: create it without local ids
                document.setId(null)
                for (documentItem in documentItems) {
                    documentItem.documentId = null
                    documentItem.setId(null)
                }
                ApiCallWrapper.safeApiCall {
                    api.createDisplacementDocument(authToken, document, documentItems)
                }
            } else {
                ApiCallWrapper.safeApiCall {
                    api.updateDisplacementDocument(authToken, document, documentItems)
                }
            }
            // getOrThrow turns a failed call into an exception, so the catch blocks run and
            // nothing is saved.
            val container = result.getOrThrow() as DocumentContainer
            documentEntity.sent = true
            displacementDocumentDao.update(documentEntity)
            onSuccess.invoke()
        } catch (e: Exception) {
            handleException(e, onError)
        } catch (e: Throwable) {
            handleThrowable(e, logger, false, 6, onError)
        }
    }

    suspend fun sendDocument(
        documentId: Long,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            val documentEntity = documentDao2.getById(documentId)!!

            // The entity must be converted before deleteDocument removes its row.
            val document = documentEntity.toDocument()
            deleteDocument(documentId) { message -> onError(message) }

            if (document.getHistories().isNullOrEmpty()) {
                /* No history: upload it as a new document, without ID */
                document.setId(null)
            }
            document.setEvneVexId(null)
            val result = ApiCallWrapper.safeApiCall {
                api.uploadDocument(document)
            }
            // The server's returned document is inserted as a new local row in place of the
            // deleted one.
            val newDocument: Document = result.getOrThrow()
            val newDocumentEntity = newDocument.toDocumentEntity()
            documentDao2.insert(newDocumentEntity)
            onSuccess.invoke()
        } catch (e: Exception) {
            handleException(e, onError)
        } catch (e: Throwable) {
            handleThrowable(e, logger, false, 6, onError)
        }
    }
}

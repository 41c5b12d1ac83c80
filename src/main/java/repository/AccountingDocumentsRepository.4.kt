package repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocument
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import app.common.log.Logger2
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DocumentDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.PurchaseInvoiceDao
import app.db.dao.PurchaseItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.displacement.SyncDataCallback
import app.purchaseorder.CommentSaveAction
import app.purchaseorder.SendResultAction
import app.util.ApiCallWrapper
import org.spongycastle.asn1.cmc.a_2
import java.util.Calendar

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val documentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val commonDocumentDao: DocumentDao,
    private val ioDispatcher: Logger2,
    private val purchaseInvoiceDao: PurchaseInvoiceDao,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val attributeDao: NomenclatureFeaturesDao,


    private val userContext: UserContext,
) {

    suspend fun addPurchaseInvoiceComment(id: Long, comment: String) {
        // The !! throws if no invoice has this id, and nothing is updated then; otherwise the
        // description is replaced and the row saved.
        purchaseInvoiceDao.getById(id)!!.apply {
            description = comment
            purchaseInvoiceDao.update(this)
        }
    }
    suspend fun sendPurchaseOrderDocument(
        id: Long,
        token: String,
        onSuccess: SendResultAction,
        onError: CommentSaveAction,
    ) {
        // Any exception here (missing document or items, failed call, unexpected response type)
        // goes to onError with its message, or toString() when the message is null, and the stored
        // document stays unchanged.
        try {
            val document = documentDao.getById(id)!!
            val purchaseDocument = document.toPurchaseOrderDocument()
            val items = documentItemDao.findByDocumentId(id)!!
            val documentContainer = DocumentContainer(
                purchaseDocument,
                items.toPurchaseOrderItems()
            )
            val result = ApiCallWrapper.safeApiCall {
                api.createPurchaseOrder(token, documentContainer)
            }
            // getOrThrow rethrows a failed call into the catch, so isSent and the number are only
            // set after the server returns data.
            val data = result.getOrThrow()
            document.isSent = true
            // The cast throws if the response holds another document type; that exception is
            // caught and nothing is saved.
            document.documentNumber = (data.document as PurchaseOrderDocument).documentNumber
            // Saved before onSuccess runs, so the callback sees the stored sent state and number.
            documentDao.update(document)
            onSuccess.invoke()
        } catch (e: Exception) {
            onError.invoke(e.message ?: e.toString())
        }
    }
    /**
     * Returns the filtered documents, or null when the DAO returns null or any throwable is
     * caught.
     */
    suspend fun syncDisplacementDocuments(token: String, onError: SyncDataCallback) =
        try {
            Calendar.getInstance().add(Calendar.MONTH, -1)
            val beginDate = Calendar.getInstance()
            val result = ApiCallWrapper.safeApiCall {
                api.getDisplacementDocuments(token, beginDate)
            }
            val displacementDocuments = result.getOrThrow()
            val oldDocuments = displacementDocumentDao.getAll()
            // Only sent documents are removed, items before their document; unsent local documents
            // are kept.
            oldDocuments.forEach { oldDocument ->
                if (oldDocument.isSent) {
                    displacementItemDao.deleteByDocumentId(oldDocument.id)
                    displacementDocumentDao.deleteById(oldDocument.id)
                }
            }
            displacementDocuments.forEach { document ->
                document.toDisplacementDocumentEntity()
                    .also {
                        // Non-draft documents from the server count as sent, so the next sync
                        // deletes and reloads them.
                        if (it.status != DisplacementDocumentStatus.DRAFT)
                            it.isSent = true
                        it.isFromServer = true
                        displacementDocumentDao.insert(it)
                    }
            }
            displacementDocumentDao.getByOrganizationId(token)
                ?.filter {
                    // drafts are matched by source trade object, other documents by destination
                    if (it.status === DisplacementDocumentStatus.DRAFT) {
                        it.evneVexIdFrom == userContext.requiredToId()
                    } else {
                        it.evneVexIdTo == userContext.requiredToId()
                    }
                }
        } catch (e: Exception) {
            a_2.t(e, onError)
            null
        } catch (e: Throwable) {
            a_2.x(e, ioDispatcher, false, 6, onError)
            null
        }
}

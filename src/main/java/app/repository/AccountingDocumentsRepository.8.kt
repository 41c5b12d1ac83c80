package app.repository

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
import app.inventory.SendDocumentOnError
import app.inventory.SendDocumentOnSuccess
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import javax.inject.Inject
import org.spongycastle.asn1.cmc.t
import org.spongycastle.asn1.cmc.x

/**
 * Sends locally stored accounting documents through the API and keeps their local rows (sent flag,
 * notes, descriptions) in step.
 */
class AccountingDocumentsRepository @Inject constructor(
    private val api: AccountingDocumentsApi,
    private val documentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val documentDao2: DocumentDao,
    private val ioDispatcher: Logger2,
    private val purchaseInvoiceDao: PurchaseInvoiceDao,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val attributeDao: NomenclatureFeaturesDao,
    private val userContext: UserContext
) {

    /**
     * Throws NullPointerException to the caller if no document has this id, because nothing here
     * catches it.
     */
    suspend fun addDocumentComment(documentId: Long, note: String) {
        val document: DocumentEntity = documentDao2.getById(documentId)!!
        document.note = note
        updateDocument(document)
    }


    suspend fun sendInventoryDocument(
        documentId: Long,
        number: String,
        onSuccess: SendDocumentOnSuccess,
        onError: SendDocumentOnError,
    ) {
        // Exception must be caught before Throwable: the reverse order would make the Exception
        // handler unreachable. Non-Exception throwables go to the second handler.
        try {
            // A missing document or item list fails through !! and ends up in the Exception
            // handler.
            val entity = inventoryDocumentDao.getById(documentId)!!
            val document = entity.toInventoryDocument()
            // Cleared so the request does not carry the local id.
            document.id = null
            val items = inventoryItemDao.getItemsByDocumentId(documentId)!!.toInventoryItems()

            ApiCallWrapper.safeApiCall {
                api.sendInventoryDocument(
                    SendInventoryDocumentRequest(
                        learningMode = false,
                        supplierInvoiceNumber = number,
                        inventoryDocumentItemList = items,
                        inventoryDocument = document
                    )
                )

            }.getOrThrow()

            // Reached only when getOrThrow returns, so a failed send leaves sent false and the
            // document can be sent again.
            entity.sent = true
            inventoryDocumentDao.update(entity)
            onSuccess()
        } catch (e: Exception) {
            e.t(onError = onError)
        } catch (network: Throwable) {
            network.x(ioDispatcher, onError = onError)
        }
    }

    suspend fun addInventoryComment(documentId: Long,description: String){
        // Throws to the caller if the document is missing. The description is the only field
        // changed.
        val document = inventoryDocumentDao.getById(documentId)!!
        document.description = description
        inventoryDocumentDao.update(document)
    }


    suspend fun sendPurchaseInvoice (
        documentId: Long,
        sourceName: String,
        onSuccess: app.purchaseinvoice.SendDocumentOnSuccess,
        onError: app.purchaseinvoice.SendDocumentOnError
    ){
        try {
            val entity = purchaseInvoiceDao.getById(documentId)!!
            val purchaseInvoice = entity.toPurchaseInvoice()
            val invoiceItems = purchaseInvoiceItemDao.findByDocumentId(documentId)!!
            val invoiceItemsList = invoiceItems.toPurchaseInvoiceItems()
            // Cleared so the request does not carry the local id.
            purchaseInvoice.id = null
            ApiCallWrapper.safeApiCall {
                api.sendPurchaseInvoiceDocument(
                    request =
                    CreatePurchaseInvoiceDocumentRequest(
                        purchaseDocument = purchaseInvoice,
                        purchaseDocumentItemList = invoiceItemsList,
                        supplierInvoiceNumber = sourceName
                    )

                )

            }.getOrThrow()

            // Marked only after the API call succeeds, as for inventory documents.
            entity.sent = true
            purchaseInvoiceDao.update(entity)
            onSuccess()
        } catch (e: Exception) {
            e.t(onError = onError)
        } catch (network: Throwable) {
            network.x(ioDispatcher, onError = onError)
        }
    }



}

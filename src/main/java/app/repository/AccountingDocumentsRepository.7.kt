package app.repository

import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi

import app.accounting.newupds.ErrorMessageHandler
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
import app.displacement2.AcceptDocumentOnError
import app.displacement2.AcceptDocumentOnSuccess
import app.supply.document.AcceptDocumentOnComplete
import app.supply.document.AcceptDocumentOnMessage
import app.util.ApiCallWrapper
import javax.inject.Inject

/**
 * Reads and accepts accounting documents, combining local DAOs with the remote API.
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
    private val logger: Logger2,
    private val purchaseInvoiceDao: PurchaseInvoiceDao,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val attributeDao: NomenclatureFeaturesDao
) {

    suspend fun fetchItems(
        invoiceNumber: String,
        dateFrom: Long,
        dateTo: Long,
        evneVexId: String,
        onError: SelectionObserver
    ): List<PurchaseInvoice>? {
        // Null signals failure after onError has been notified, so callers can tell it apart from
        // an empty result.
        return try {
            val result = purchaseInvoiceDao.searchByNumber(invoiceNumber, dateFrom, dateTo, evneVexId)
            result
        } catch (exception: Exception) {
            exception.reportError(onError)
            null
        }
    }

    suspend fun fetchDocuments(
        dateFrom: Long,
        dateTo: Long,
        evneVexId: String,
        onError: NavigateObserver
    ): List<PurchaseInvoice>? {
        return try {
            val result = purchaseInvoiceDao.getByDateRange(dateFrom, dateTo, evneVexId)
            result
        } catch (exception: Exception) {
            exception.reportError(onError)
            null
        }
    }


    suspend fun executeDisplacementDocument(
        localId: Long,
        username: String,
        onSuccess: AcceptDocumentOnSuccess,
        onError: AcceptDocumentOnError
    ) {
        try {

            // A missing row makes !! throw NullPointerException, which is reported through onError
            // like any other Exception.
            val doc = displacementDocumentDao.getById(localId)!!.toDisplacementDocument()
            doc.status = DisplacementDocumentStatus.EXECUTED

            val items = displacementItemDao.findByDocumentId(localId).toDisplacementItems()
            // Every item is sent as fully accepted, with its accepted quantity equal to its
            // quantity.
            items.forEach { item ->
                item.acceptedQuantity = item.quantity
            }

            // getOrThrow rethrows a failed call. The cast throws ClassCastException if the
            // response document is not a DisplacementDocument. Both end in onError with the local
            // row left unchanged.
            val accepted = ApiCallWrapper.instance.safeApiCall {
                api.acceptDisplacementDocument(DisplacementDocWrapperTo(doc, items, username))
            }.getOrThrow().document as DisplacementDocument

            // The server's version of the document is what gets stored, and it is marked sent only
            // after the call succeeded.
            val entity = accepted.toDisplacementDocumentEntity()
            entity.sent = true
            displacementDocumentDao.update(entity)

            onSuccess()
        } catch (ex: Exception) {
            ex.reportError(onError)
        } catch (ex: Throwable) {
            ex.logAndReportError(logger, false, 6, onError)
        }
    }


    suspend fun requestDocumentList(evneVexId: String, onError: SelectionObserver): List<Document>? {
        return try {
            documentDao.getByEvneVexId(evneVexId)
        } catch(ex: Exception) {
            onError(ex.message!!)
            null
        }
    }

    suspend fun executeDocument(localId: Long, onSuccess: AcceptDocumentOnComplete, onMessage: AcceptDocumentOnMessage) {
        try {
            val document = documentDao2.getById(localId)!!.toDocument()
            document.status = DocumentStatus.EXECUTED
            // The request carries no trade object id. What gets stored comes from the response,
            // not from this object.
            document.evneVexId = null

            val accepted = ApiCallWrapper.instance.safeApiCall {
                api.acceptDocument(document)
            }.getOrThrow()

            val entity = accepted.toDocumentEntity()
            entity.sent = true
            updateDocument(entity)

            onSuccess()
        } catch (ex: Exception) {
            ex.reportError(onMessage)
        } catch (ex: Throwable) {
            ex.logAndReportError(logger, false, 6, onMessage)
        }
    }

    suspend fun loadItemList(onError: ErrorMessageHandler): List<UnrelatedUpdDto>? {
        return try {
            ApiCallWrapper.instance.safeApiCall {
                api.getListOfUpdUnrelated()
            }.getOrThrow()
        } catch (ex: Exception) {
            ex.reportError(onError)
            null
        }
    }




}

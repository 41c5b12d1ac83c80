package repository

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute
import com.melrinia.cashdesk.android.core.documents.document.enums.AttributeName
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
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
import app.displacement.DeleteProceedCallback
import app.inventories.DeleteProceedLambda
import java.math.BigDecimal
import app.common.log.Logger2
import org.spongycastle.asn1.cmc.a_2
import purchaseinvoice.DeleteProceedMessageHandler

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val purchaseOrderDocumentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val documentDao: DocumentDao,
    private val logger: Logger2,
    private val purchaseInvoiceDao: PurchaseInvoiceDao,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val attributeDao: NomenclatureFeaturesDao,
) {

    suspend fun createOrUpdateSupplyDocument(
        id: Long?,
        documentWrapper: SupplyDocumentWrapper,
        context: UserContext,
    ): Long? {

        // The create flag, not the id, picks insert or update. On create the id argument is
        // ignored and the id from the insert is returned.
        if (documentWrapper.create) {

            val documentEvneVexIdFrom = documentWrapper.evneVexIdFrom

            val documentEvneVexIdTo = documentWrapper.evneVexIdTo
            val userId = context.userId
            val userFio = context.shortFio()
            val documentNumber = documentWrapper.documentNumber.toString()
            // Creating needs a document date and a current organization. Either being null throws
            // here.
            val documentDate = documentWrapper.documentDate!!
            val documentType = DocumentType.DISPLACEMENT
            // The document is stored with type DISPLACEMENT and tagged with the SUPPLY attribute
            // set to "true".
            val itemsAttributes = arrayListOf(

                Attribute(name = AttributeName.SUPPLY.name, value = "true"),
            )

            // поставка
            val document = DocumentEntity(
                organizationId = context.currentOrganization!!,
                evneVexId = documentEvneVexIdFrom,
                receiverEvneVexId = documentEvneVexIdTo,
                userId = userId,
                userFio = userFio,
                documentType = documentType,
                documentNumber = documentNumber,
                documentDate = documentDate,
                attributes = itemsAttributes,
                items = arrayListOf(),
                payments = arrayListOf(),
                discounts = arrayListOf()
            )

            return documentDao.insert(document)
        } else {
            // The update path needs a non-null id and an existing document. Otherwise the !!
            // throws NullPointerException.
            val documentId = id!!
            val document = documentDao.getById(documentId)
            document!!.let {
                it.documentNumber = documentWrapper.documentNumber.toString()
                it.documentDate = documentWrapper.documentDate!!
                it.evneVexId = documentWrapper.evneVexIdFrom
                it.receiverEvneVexId = documentWrapper.evneVexIdTo
                // Items carry their own sender and receiver trade objects, which are overwritten
                // here so they match the new header values.
                it.items?.forEach { item ->
                    item.evneVexId = documentWrapper.evneVexIdFrom
                    item.receiverEvneVexId = documentWrapper.evneVexIdTo
                }

                documentDao.update(it)
                // Returns the caller's id unchanged.
                return id
            }
        }
    }

    suspend fun executeDocumentOperation(
        documentId: Long,
        deleteProceedLambda: DeleteProceedCallback,
    ) {
        // Exceptions go to a_2.t and any other Throwable to a_2.x with the logger. Both receive
        // the callback.
        try {
            displacementDocumentDao.deleteById(documentId)
            displacementItemDao.deleteByDocumentId(documentId)
        } catch (e: Exception) {
            a_2.t(e, deleteProceedLambda)
        } catch (e: Throwable) {
            a_2.x(e, logger, false, 6, deleteProceedLambda)
        }
    }

    suspend fun deleteDocument(
        documentId: Long,
        deleteProceedLambda: (String?) -> Unit,
    ) {
        try {
            documentDao.deleteById(documentId)
        } catch (e: Exception) {
            a_2.t(e, deleteProceedLambda)
        } catch (e: Throwable) {
            a_2.x(e, logger, false, 6, deleteProceedLambda)
        }
    }

    suspend fun executeDocumentExchange(
        documentId: Long,
        deleteProceedLambda: DeleteProceedLambda,
    ) {
        try {
            inventoryDocumentDao.deleteById(documentId)
            inventoryItemDao.deleteByDocumentId(documentId)
        } catch (e: Exception) {
            a_2.t(e, deleteProceedLambda)
        } catch (e: Throwable) {
            a_2.x(e, logger, false, 6, deleteProceedLambda)
        }
    }

    suspend fun executeDocumentSubmission(
        documentId: Long,
        deleteProceedMessageHandler: DeleteProceedMessageHandler,
    ) {
        try {
            purchaseInvoiceDao.deleteById(documentId)
            purchaseInvoiceItemDao.deleteByDocumentId(documentId)
        } catch (e: Exception) {
            a_2.t(e, deleteProceedMessageHandler)
        } catch (e: Throwable) {
            a_2.x(e, logger, false, 6, deleteProceedMessageHandler)
        }
    }

    /**
     * 1. Delete
     * 2. Calculate data
     * 3. Update document
     */
    suspend fun deletePurchaseInvoiceItem(id: Long, documentId: Long) {

        purchaseInvoiceItemDao.deleteById(id = id)


        // Totals are rebuilt from the items left after the delete, so the removed item no longer
        // counts. If none remain, both totals stay zero and are still written to the document.
        val purchaseInvoiceItems = purchaseInvoiceItemDao.findByDocumentId(documentId)
        var amount = BigDecimal.ZERO
        var sellingAmount = BigDecimal.ZERO

        if (!purchaseInvoiceItems.isNullOrEmpty()) {
            purchaseInvoiceItems.forEach {
                if (it.amount != null) {
                    amount = MathUtils.sum(amount, it.amount!!)
                }
                if (it.sellingPrice != null) {
                    // Selling amount is price times quantity per item, e.g. 12.50 × 4 = 50.00.
                    // Items with no selling price add nothing, and items with no amount are
                    // skipped in the purchase total.
                    val entitySellingPriceAmount = MathUtils.multiply(it.sellingPrice!!, it.quantity)
                    sellingAmount = MathUtils.sum(sellingAmount, entitySellingPriceAmount)
                }
            }
        }

        // If the document is missing, nothing is written, but the item delete above has already
        // happened.
        val purchaseInvoiceDocument = purchaseInvoiceDao.getById(documentId) ?: return
        purchaseInvoiceDocument.purchaseAmount = amount
        purchaseInvoiceDocument.sellingAmount = sellingAmount

        purchaseInvoiceDao.update(purchaseInvoiceDocument)
    }
}

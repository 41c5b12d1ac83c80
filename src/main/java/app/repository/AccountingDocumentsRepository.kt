package app.repository

import app.db.dao.DisplacementDocumentDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.PurchaseItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.inventory2.InventoryDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val documentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val attributeDao: NomenclatureFeaturesDao
) {

    /**
     * Добавляет номенклатуры в документ [document] из обертки [data].
     * Также изменяет временной id (temporalId).
     */
    suspend fun applyCalretecToDocument(currentEvneVexId: Long, document: DocumentEntity, data: CalretecDataWrapper, isForcePositionsStatuses: Boolean) {
        data.data.forEach { entry ->
            val maxTemporalId = document.items!!.map { it.temporalId!! }.maxOrNull() ?: 0L

            // An item matches only on both nomenclatureId and relatedId, so the same nomenclature
            // under another trade object gets a new item.
            val temoralItem = document.items!!.find {
                it.nomenclatureId == entry.value.nomenclatureId
                        && it.relatedId == currentEvneVexId
            }

            if (temoralItem == null) {
                // Items created here are always typed DISPLACEMENT. Appending requires
                // document.items to be a mutable list.
                val newItem = DocumentItem(
                    name = entry.value.name,
                    documentType = DocumentType.DISPLACEMENT,
                    senderEvneVexId = document.evneVexId,
                    relatedId = currentEvneVexId,
                    temporalId = maxTemporalId + 1,
                    receiverEvneVexId = document.receiverEvneVexId,
                    relatedTempId = document.id,
                    nomenclatureId = entry.value.nomenclatureId,
                    quantity = entry.value.quantity,
                    price = entry.value.price,
                    purchasePrice = entry.value.purchasePrice)

                (document.items as MutableList<DocumentItem>).add(newItem)
            } else {
                // When forced, quantities add up (existing 2 plus entry 3 gives 5). Otherwise the
                // entry quantity replaces the existing one.
                if (isForcePositionsStatuses) {
                    temoralItem.quantity = MathUtils.sum(temoralItem.quantity!!, entry.value.quantity!!)
                    (document.items as MutableList<DocumentItem>)[document.items!!.indexOf(temoralItem)] = temoralItem
                } else {
                    temoralItem.quantity = entry.value.quantity!!
                    (document.items as MutableList<DocumentItem>)[document.items!!.indexOf(temoralItem)] = temoralItem
                }
            }
        }

        // The document is saved once, after all entries are applied.
        updateDocument(document)
    }

    /**
     * Создает или изменяет документ инвентаризации
     * @param existDocumentId - Идентификатор существующего документа или null, если документ новый
     */
    suspend fun createOrUpdateInventoryDocument(existDocumentId: Long?, documentWrapper: InventoryDocumentWrapper, context: UserContext): Long? {
        // The create flag alone chooses the branch, and existDocumentId is ignored when creating.
        return if (documentWrapper.create) {
            val newDocument = InventoryDocumentEntity(
                organizationId = context.currentOrganization!!,
                evneVexId = context.currentTradeOject!!,
                documentNumber = documentWrapper.documentNumber.toString(),
                documentDate = documentWrapper.documentDate!!.toLong(),
                operatorId = context.userId,
                operatorName = context.shortFio(),
                totalAmount = BigDecimal.ZERO
            )

            inventoryDocumentDao.insert(newDocument)
        } else {
            // When updating, existDocumentId must be non-null and the document must exist.
            val document = inventoryDocumentDao.getById(existDocumentId!!)!!
            document.documentNumber = documentWrapper.documentNumber.toString()
            document.documentDate = documentWrapper.documentDate!!.toLong()
            inventoryDocumentDao.update(document)
            // An update returns the id that was passed in.
            existDocumentId
        }
    }

}

package repository

import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DocumentDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.PurchaseItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import javax.inject.Inject

// Repository of accounting documents: updates or deletes displacement, inventory and order items
// and then recalculates the totals of their documents.
class AccountingDocumentsRepository @Inject constructor(
    private val api: AccountingDocumentsApi,

    private val purchaseOrderDocumentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,

    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,

    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,

    private val documentDao: DocumentDao,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val attributeDao: NomenclatureFeaturesDao
) {

    suspend fun updateDocument(document: DocumentEntity) {
        documentDao.update(document)
    }

    suspend fun updateOrDeleteDisplacementItem(documentId: Long, nomenclatureId: Long, quantity: BigDecimal) {
        displacementItemDao.findByDocumentAndNomenclature(documentId, nomenclatureId)?.let { item ->
            if (quantity == ZERO) {
                // The check uses BigDecimal equality, which also compares scale, so only an
                // unscaled zero deletes the item; a value such as 0.00 is stored as the new
                // quantity.
                displacementItemDao.deleteById(item.id)
            } else {
                item.apply {
                    this.quantity = quantity
                    // Without a purchase price the item's previous amount is kept, so it still
                    // counts toward the document total.
                    purchasePrice?.let { purchasePrice ->
                        this.amount = MathUtils.multiply(2, quantity, purchasePrice)
                    }
                }.also { displacementItemDao.update(it) }
            }
        }
        // The total is rebuilt from every stored item after the change, even when no item matched.
        // Items with a null amount are skipped, and a document with no items gets ZERO.
        val sum = (displacementItemDao.findByDocumentId(documentId)
            ?.mapNotNull { it.amount }
            ?.takeIf { it.isNotEmpty() }
            ?.fold(ZERO) { itemsSum, amount -> MathUtils.sum(itemsSum, amount) } ?: ZERO)
        // If the document row is missing, the computed total is not saved anywhere.
        displacementDocumentDao.getById(documentId)?.let { document ->
            document.amount = sum
            displacementDocumentDao.update(document)
        }
    }
    
    suspend fun updateDocumentItem(documentItem: DocumentItem, document: DocumentEntity, quantity: BigDecimal): DocumentEntity {
        // Items are matched by temporal id, and the document's item list must not be null.
        val index = document.items!!.indexOfFirst { it.temporalId == documentItem.temporalId }
        // The document's own item with the same temporal id is changed, not the passed one
        (if (index != -1) document.items!![index] else null)
            ?.apply {
                // Deleting shifts the later items down by one index.
                if (quantity == ZERO) {
                    (document.items as MutableList<DocumentItem>).removeAt(index)
                } else {
                    this.quantity = quantity
                    (document.items as MutableList<DocumentItem>)[index] = this
                }
            }
        // The document is saved and returned even when no item matched, with its items unchanged.
        updateDocument(document)
        return document
    }

    suspend fun updateOrDeleteInventoryItem(documentId: Long, nomenclatureId: Long, quantity: BigDecimal) {
        inventoryItemDao.findByDocumentAndNomenclature(documentId, nomenclatureId)?.let { item ->
            if (quantity == ZERO) {
                inventoryItemDao.deleteById(item.id)
            } else {
                item.apply {
                    this.quantity = quantity
                    purchasePrice?.let { purchasePrice ->
                        this.amount = MathUtils.multiply(2, quantity, purchasePrice)
                    }
                }.also { inventoryItemDao.update(it) }
            }
        }
        val sum = (inventoryItemDao.getItemsByDocumentId(documentId)
            ?.mapNotNull { it.amount }
            ?.takeIf { it.isNotEmpty() }
            ?.fold(ZERO) { itemsSum, amount -> MathUtils.sum(itemsSum, amount) } ?: ZERO)
        inventoryDocumentDao.getById(documentId)?.let { document ->
            document.amount = sum
            inventoryDocumentDao.update(document)
        }
    }

    suspend fun updateOrDeleteOrderItem(documentId: Long, nomenclatureId: Long, quantity: BigDecimal) {
        documentItemDao.findByDocumentAndNomenclature(documentId, nomenclatureId)?.let { item ->
            if (quantity == ZERO) {
                documentItemDao.deleteById(item.id)
            } else {
                item.apply {
                    this.quantity = quantity
                    // Unlike displacement and inventory items, the amount is always recomputed
                    // here, and every item's amount is summed without skipping nulls.
                    amount = MathUtils.multiply(2, quantity, purchasePrice)
                }.also { documentItemDao.update(it) }
            }
        }
        val sum = (documentItemDao.findByDocumentId(documentId)
            ?.map { it.amount }
            ?.takeIf { it.isNotEmpty() }
            ?.fold(ZERO) { itemsSum, amount -> MathUtils.sum(itemsSum, amount) } ?: ZERO)
        purchaseOrderDocumentDao.getById(documentId)?.let { document ->
            document.amount = sum
            purchaseOrderDocumentDao.update(document)
        }
    }
}

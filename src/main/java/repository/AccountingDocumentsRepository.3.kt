package repository

import app.supply.SelectLocalCallback
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DocumentDao
import dao.DocumentItemDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.CalretecDao
import app.repository.PurchaseInvoiceItemDao
import app.db.dao.PurchaseOrderDocumentDao
import purchaseinvoice.SelectMessageHandler
import app.util.ApiCallWrapper
import org.spongycastle.asn1.cmc.a_2
import java.util.UUID

class AccountingDocumentsRepository(
    val api: AccountingDocumentsApi,
    val documentItemDao: DocumentItemDao,
    val inventoryDocumentDao: InventoryDocumentDao,
    val inventoryItemDao: InventoryItemDao,
    val displacementDocumentDao: DisplacementDocumentDao,
    val displacementItemDao: DisplacementItemDao,
    val purchaseOrderDocumentDao: PurchaseOrderDocumentDao,
    val documentDao: DocumentDao,
    val nomenclatureDao: CalretecDao,
    val purchaseInvoiceItemDao: PurchaseInvoiceItemDao
) {

    // Returns null when loading fails; the error goes to the callback.
    suspend fun getInventoryItems(documentId: String, callback: LoadCallback) =
        try {
            inventoryItemDao.getByDocumentId(documentId)
        } catch (e: Exception) {
            a_2.t(e, callback)
            null
        }

    suspend fun fillItemNames(
        tag: String,
        entity: DocumentEntity,
        callback: SelectLocalCallback
    ) {
        try {
            ArrayList<Long>()
            val items = entity.items
            // With no items, nothing is saved and the trade object ids stay as they were.
            if (items.isNullOrEmpty()) return

            val ids = items.filter { it.nomenclatureId != null }.mapNotNull { it.nomenclatureId }
            if (ids.isNotEmpty()) {
                val list = ApiCallWrapper.call { api.getCalretec(tag, ids) }.data.toMutableList()
                // A nomenclature with a null id or name throws here, and the entity is then left
                // unsaved.
                val idMap = list.associate { it.id!! to it.name!! }
                val namedItems = entity.items
                namedItems?.forEach { item ->
                    if (item.name.isNullOrEmpty() && item.nomenclatureId != null) {
                        // Only items without a name are touched. The locally stored nomenclature
                        // name wins, and the name from the API is used only when the local lookup
                        // finds nothing.
                        item.name =
                            nomenclatureDao.getById(item.nomenclatureId!!)?.name ?: idMap[item.nomenclatureId]
                    }
                }
                entity.items = namedItems
            }

            // Taken from the first item that has one; if no item has one, it becomes null.
            entity.evneVexId = entity.items?.firstOrNull { it.evneVexId != null }?.evneVexId
            entity.receiverEvneVexId = entity.items?.firstOrNull { it.receiverEvneVexId != null }?.receiverEvneVexId
            documentDao.update(entity)
        } catch (e: Exception) {
            a_2.t(e, callback)
        }
    }

    // Replaces the stored purchase invoice items with the loaded ones, filling in missing names.
    suspend fun fillPurchaseItemNames(uid: Long, tag: String, callback: SelectMessageHandler) {
        try {
            val result = ApiCallWrapper.call { api.getPurchaseInvoice(uid, tag) }.data

            val list = ApiCallWrapper.call {
                api.getCalretec(tag, result.items.map { it.nomenclatureId })
            }.data

            val idMap = mutableMapOf<Long, String>()
            list.forEach { idMap[it.id!!] = it.name!! }

            // Runs only after both API calls have succeeded, so a failed load keeps the previously
            // stored items.
            purchaseInvoiceItemDao.deleteAll()

            result.items.forEach { item ->
                if (item.name.isNullOrEmpty()) {
                    item.name =
                        nomenclatureDao.getById(item.nomenclatureId)?.name ?: idMap[item.nomenclatureId]
                }
                // Every load gives each item a new random uuid, even when the same invoice is
                // loaded again.
                item.uuid = UUID.randomUUID().toString()
                purchaseInvoiceItemDao.insert(toPurchaseInvoiceItemEntity(item))
            }
        } catch (e: Exception) {
            a_2.t(e, callback)
        }
    }
}

package app.repository

import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DocumentDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.CalretecDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.util.ApiCallWrapper
import app.net.result.ApiResult
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import java.math.BigDecimal
import org.spongycastle.asn1.cmc.a_2
import app.supply.SelectFromServerCallback
import app.inventories.SelectInventoryLambda

class AccountingDocumentsRepository(
    val api: AccountingDocumentsApi,
    val documentDao: PurchaseOrderDocumentDao,
    val documentItemDao: PurchaseOrderItemDao,
    val inventoryDocumentDao: InventoryDocumentDao,
    val inventoryItemDao: InventoryItemDao,
    val displacementDocumentDao: DisplacementDocumentDao,
    val displacementItemDao: DisplacementItemDao,
    val documentDao2: DocumentDao,
    val nomenclatureDao: CalretecDao,
    val attributeDao: NomenclatureFeaturesDao
) {

    suspend fun fetchDocumentDetails(
        docId: Long,
        docUid: String,
        callback: SelectFromServerCallback
    ) {
        try {
            val result =
                ApiCallWrapper.instance.safeApiCall(FindAvailableFlowCallable(docId, this, docUid, null)) as ApiResult<*>
            val doc = result.data as Document
            val items = doc.items
            // A document with no items returns here, and its stored entity is not updated.
            if (items.isNullOrEmpty()) return

            // Resolve names for items by nomenclatureId
            val ids = items.filter { it.nomenclatureId != null }.map { it.nomenclatureId!! }
            if (!ids.isNullOrEmpty()) {
                val nomsRes =
                    ApiCallWrapper.instance.safeApiCall(FindAvailableCallable(this, docUid, ids, null)) as ApiResult<*>
                val noms = nomsRes.data as Collection<Nomenclature>
                val map = HashMap<Long, String>()
                for (n in noms) {
                    // A nomenclature with a null id or name throws here, and the whole fetch goes
                    // to the catch. With duplicate ids, the later name overwrites the earlier one.
                    map.put(n.id!!, n.name!!)
                }

                for (it in items) {
                    val current = it.name
                    // Items that already have a name, or have no nomenclatureId, keep their
                    // current value.
                    if (!current.isNullOrEmpty() || it.nomenclatureId == null) continue
                    // try local first
                    val local = nomenclatureDao.getById(it.nomenclatureId!!)
                    var resolved: String? = local?.name
                    if (resolved == null) resolved = map[it.nomenclatureId]
                    it.name = resolved
                }
                doc.items = items
            }

            val entity = toDocumentEntity(doc)
            // Anything other than a draft is marked as already sent and as coming from the server.
            if (entity.status != DocumentStatus.DRAFT) {
                entity.sent = true
                entity.fromServer = true
            }
            val tobj = entity.items
            // The document takes the evneVexId of the first item that has one. It is null when
            // no item has one or items is null.
            entity.evneVexId = tobj?.firstOrNull { it -> it.evneVexId != null }?.evneVexId
            val rtobj = entity.items
            entity.receiverEvneVexId =
                rtobj?.firstOrNull { it -> it.receiverEvneVexId != null }?.receiverEvneVexId
            documentDao2.update(entity)
        } catch (e: Exception) {
            a_2.t(e, callback)
        }
    }

    suspend fun fetchDocuments(
        organizationId: String,
        callback: SelectionObserver
    ): List<DocumentEntity?>? {
        try {
            return documentDao2.getByOrganization(organizationId)
        } catch (e: Exception) {
            // Null on failure lets the caller tell an error apart from an empty list.
            a_2.t(e, callback)
            return null
        }
    }

    suspend fun fetchDocumentsFiltered(
        text: String,
        fromOrganization: String,
        callback: NavigateObserver
    ): List<DocumentEntity?>? {
        try {
            val qparam = text
            return documentDao2.searchByNumber(fromOrganization, qparam)
        } catch (e: Exception) {
            a_2.t(e, callback)
            return null
        }
    }

    suspend fun sendInventory(
        docId: Long,
        docUid: String,
        callback: SelectInventoryLambda
    ) {
        try {
            val containerResult =
                ApiCallWrapper.instance.safeApiCall(CompositeGoodDaoImpl(docId, this, docUid, null)) as ApiResult<*>
            val container = containerResult.data as DocumentContainer
            val simpleNomsResult =
                ApiCallWrapper.instance.safeApiCall(InsertGoodTransaction(this, docUid, container, null)) as ApiResult<*>
            val simpleNoms = simpleNomsResult.data as List<Nomenclature>
            val nomIdToNameMap = HashMap<Long, String>()
            for (n in simpleNoms) {
                nomIdToNameMap.put(n.id!!, n.name!!)
            }

            for (it in container.items) {
                // Quantity is chosen in this order: variance first, then amount divided by
                // purchasePrice, then actualBalance, else zero.
                if (it.variance != null) {
                    it.quantity = it.variance!!
                } else if (it.amount != null && BigDecimal.ZERO != it.amount && it.purchasePrice != null && BigDecimal.ZERO != it.purchasePrice) {
                    // Both values are checked non-null and non-zero, so the ONE fallback is never
                    // used. For example, amount 10 at price 4 gives 2.5.
                    it.quantity = MathUtils.divide(
                        3,
                        it.amount,
                        it.purchasePrice ?: BigDecimal.ONE
                    )!!
                } else if (it.actualBalance != null) {
                    it.quantity = it.actualBalance!!
                } else {
                    it.quantity = BigDecimal.ZERO
                }

                val itemName = it.name
                if (itemName == null || itemName.isEmpty()) {
                    val entity = nomenclatureDao.getById(it.nomenclatureId)
                    var resolved: String? = entity?.name
                    if (resolved == null) resolved = nomIdToNameMap[it.nomenclatureId]
                    it.name = resolved
                }
                // Each item is written as soon as it is resolved.
                inventoryItemDao.update(toInventoryItemEntity(it))
            }
        } catch (e: Exception) {
            a_2.t(e, callback)
        }
    }
}

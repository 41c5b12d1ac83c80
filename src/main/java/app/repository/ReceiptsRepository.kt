package app.repository

import android.content.Context
import app.common.log.Logger2
import app.db.dao.DocumentRegistrationResultDao
import app.db.dao.EvneVexDao
import app.db.dao.OnlineOrderDao
import app.db.dao.OrganizationDao
import app.db.dao.ReceiptDao
import app.db.dao.ValvotraOrderDao
import app.db.dao.WorkplaceDao
import app.util.ActionsCache
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi

/**
 * Receipts of the cash desk: kept in the local database until they are sent to the backend.
 * Built by the DI graph (AppComponent, index 15).
 */
class ReceiptsRepository(
    val context: Context,
    val userContext: UserContext,
    val documentRegistrationResultDao: DocumentRegistrationResultDao,
    val onlineOrderDao: OnlineOrderDao,
    val organizationDao: OrganizationDao,
    val valvotraOrderDao: ValvotraOrderDao,
    val receiptDao: ReceiptDao,
    val evneVexDao: EvneVexDao,
    val workplaceDao: WorkplaceDao,
    val logger: Logger2,
    val workplaceRepository: WorkplaceRepository,
    val locationApi: LocationApi,
    val ordersApi: OnlineOrdersApi,
    val receiptsApi: ReceiptsApi,
    val actionsCache: ActionsCache,
) {

    val api: ReceiptsApi
        get() = receiptsApi

    /** Open receipts of this type, not yet sent, at the trade object. */
    suspend fun loadReceipts(receiptType: ReceiptType, organizationId: String, evneVexId: String): List<ReceiptContainerEntity> =
        receiptDao.findByOrganizationEvneVexSyncAndStatus(organizationId, evneVexId, SyncStatus.NOT_SYNC, ReceiptStatus.OPEN)
            .filter { it.receipt.type == receiptType }

    /** Unpaid HoReCa receipts of this type at the trade object. */
    suspend fun loadReceiptsForHoreca(receiptType: ReceiptType, organizationId: String, evneVexId: String): List<ReceiptContainerEntity> =
        receiptDao.findUnpaidHoReCaReceipts(organizationId, evneVexId, SyncStatus.NOT_SYNC)
            .filter { it.receipt.type == receiptType }

    /** Creates an open receipt of this type for the current cashier, stores it and returns it as stored. */
    suspend fun createReceipt(receiptType: ReceiptType, organizationId: String, evneVexId: String, onlineOrderId: Long? = null): ReceiptContainerEntity {
        val receipt = Receipt(type = receiptType, cashier = Cashier(userContext.shortFio(), userContext.inn))
        val entity = ReceiptContainerEntity(
            uid = receipt.uid,
            cashierToken = userContext.accessToken ?: "",
            cashierFio = userContext.fio(),
            status = ReceiptStatus.OPEN,
            organizationId = organizationId,
            evneVexId = evneVexId,
            onlineOrderId = onlineOrderId,
            receipt = receipt,
            syncStatus = SyncStatus.NOT_SYNC,
            changed = System.currentTimeMillis(),
        )
        receiptDao.insertReceipt(entity)
        return loadReceipts(receiptType, organizationId, evneVexId).first { it.uid == entity.uid }
    }

    suspend fun getReceiptContainer(id: Long): ReceiptContainerEntity? = receiptDao.findById(id)

    suspend fun loadReceiptContainer(id: Long) = getReceiptContainer(id)

    suspend fun getReceipt(id: Long) = getReceiptContainer(id)

    /** Stores the receipt: a new one (id 0) is inserted, a stored one updated. */
    suspend fun saveReceipt(entity: ReceiptContainerEntity) {
        entity.changed = System.currentTimeMillis()
        if (entity.id == 0L) receiptDao.insertReceipt(entity) else receiptDao.updateReceipt(entity)
    }

    // Other names callers store a receipt by.
    suspend fun saveReceiptContainer(entity: ReceiptContainerEntity) = saveReceipt(entity)
    suspend fun saveContainer(entity: ReceiptContainerEntity) = saveReceipt(entity)
    suspend fun save(entity: ReceiptContainerEntity) = saveReceipt(entity)
    suspend fun saveEntity(entity: ReceiptContainerEntity) = saveReceipt(entity)
    suspend fun update(entity: ReceiptContainerEntity) = saveReceipt(entity)
    suspend fun updateReceipt(entity: ReceiptContainerEntity) = saveReceipt(entity)

    /** Sends a receipt to the backend; the raw response carries the server id. */
    suspend fun addReceipt(container: ReceiptServerContainer) = AddReceiptCoroutine(this, container).run()

    /** Marks a stored receipt as sent under the backend's id. */
    suspend fun markSynced(id: Long, serverId: Long) =
        receiptDao.updateSyncStatusAndServerId(id, serverId, SyncStatus.SYNCED)

    suspend fun updateFiscalInfo(entity: ReceiptContainerEntity, fisc: ObvimexInfo?) = UpdateFiscalInfoCoroutine(this, entity, fisc).run()

    /** Receipts of the organisation sent to the backend within the period. */
    suspend fun getReceiptsSearch(organizationId: String, fromDate: Long, toDate: Long) = ReceiptsSearchAction(this, organizationId, fromDate, toDate)()
}

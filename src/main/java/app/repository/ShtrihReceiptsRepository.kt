package app.repository

import app.common.log.FileLogger
import app.db.dao.ReceiptDao
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences

/**
 * The receipt store of the Shtrih emulator service: the settings, the signed-in user, the local
 * receipts and the app log it works with, as the service component builds it on each injection.
 */
class ShtrihReceiptsRepository(
    val prefs: AppPreferences,
    val userContext: UserContext,
    val receiptDao: ReceiptDao,
    val logger: FileLogger
) {
    /** Stores the POS's receipt as an open receipt of this type for the current cashier and returns it as stored. */
    suspend fun createReceipt(receiptType: ReceiptType, organizationId: String, evneVexId: String, receipt: Receipt, onlineOrderId: Long?): ReceiptContainerEntity {
        receipt.type = receiptType
        receiptDao.insertReceipt(ReceiptContainerEntity(uid = receipt.uid, cashierToken = userContext.accessToken ?: "", cashierFio = userContext.fio(),
            status = ReceiptStatus.OPEN, organizationId = organizationId, evneVexId = evneVexId, onlineOrderId = onlineOrderId, receipt = receipt,
            syncStatus = SyncStatus.NOT_SYNC, changed = System.currentTimeMillis()))
        return receiptDao.findByOrganizationTradeObjectSyncAndStatus(organizationId, evneVexId, SyncStatus.NOT_SYNC, ReceiptStatus.OPEN).first { it.uid == receipt.uid }
    }
}

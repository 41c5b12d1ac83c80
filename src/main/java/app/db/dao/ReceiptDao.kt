/*
 * Room queries for the receipts table. They insert and update whole receipt containers, and delete
 * receipts by id, by organization, by trade object or by online order. They also filter by sync
 * status, receipt status, time period and online order. Two queries join receipt_sessions so that
 * only receipts changed after the latest opening of a given internal session come back. Receipt
 * statuses are compared as the stored text, such as 'OPEN' or 'CLOSED'.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

@Dao
interface ReceiptDao {
    /**
     * Uses the default conflict strategy, so inserting a receipt whose id already exists fails
     * instead of replacing the row.
     */
    @Insert
    suspend fun insertReceipt(receiptContainerEntity: ReceiptContainerEntity)

    /**
     * The container's primary key selects the row to rewrite.
     */
    @Update
    suspend fun updateReceipt(receiptContainerEntity: ReceiptContainerEntity)

    @Query("DELETE FROM receipts WHERE id = :receiptId")
    suspend fun deleteById(j: Long)

    /**
     * Returns null when no receipt has that id.
     */
    @Query("SELECT * FROM receipts WHERE id = :id")
    suspend fun findById(j: Long): ReceiptContainerEntity?

    @Query("SELECT * FROM receipts WHERE id = :id")
    suspend fun loadById(id: Long): ReceiptContainerEntity?

    @Query("DELETE FROM receipts WHERE organization_id = :orgId AND sync_status = 'SYNCED'")
    suspend fun deleteSyncedByOrganization(str: String)

    /**
     * Removes all OPEN receipts of the trade object in any organization. Closed receipts are kept.
     */
    @Query("DELETE FROM receipts WHERE trade_object_id = :toId AND status = 'OPEN'")
    suspend fun deleteOpenByTradeObject(str: String)

    /**
     * Returns receipts of one organization and trade object with the given sync status. Each must
     * be created_for_HoReCa and not yet is_paid_for_HoReCa, with status OPEN, or CLOSED together
     * with is_fiscalized_for_HoReCa = 1. NOT EXISTS drops any receipt that another CLOSED receipt
     * points to through original_id. Example: CLOSED, fiscalized receipt 7 appears here until a
     * CLOSED receipt with original_id 7 is stored.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND trade_object_id = :evneVexId AND sync_status = :syncStatus AND (status = 'OPEN' OR (status = 'CLOSED' AND is_fiscalized_for_HoReCa = 1)) AND is_paid_for_HoReCa = 0 AND NOT EXISTS (SELECT 1 FROM receipts r2 WHERE r2.original_id = receipts.id AND r2.status = 'CLOSED') AND created_for_HoReCa = 1")
    suspend fun findUnpaidHoReCaReceipts(str: String, str2: String, syncStatus: SyncStatus): List<ReceiptContainerEntity>

    /**
     * All four conditions must hold together: organization, trade object, sync status and receipt
     * status.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND trade_object_id = :evneVexId AND sync_status = :syncStatus AND status = :receiptStatus")
    suspend fun findByOrganizationTradeObjectSyncAndStatus(str: String, str2: String, syncStatus: SyncStatus, receiptStatus: ReceiptStatus): List<ReceiptContainerEntity>

    /**
     * The period is half-open. With beginDate 1000 and endDate 2000, a receipt changed at 1000 is
     * included and one changed at 2000 is not, so adjacent periods never count a receipt twice.
     * Newest change first.
     */
    @Query("SELECT * FROM receipts WHERE trade_object_id = :toId AND changed >= :beginDate AND changed < :endDate AND status = :receiptStatus ORDER BY changed DESC")
    suspend fun findByTradeObjectAndPeriod(j: Long, j2: Long, receiptStatus: ReceiptStatus, str: String): List<ReceiptContainerEntity>

    /**
     * Same half-open rule on changed, across every trade object of the organization.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND changed >= :beginDate AND changed < :endDate AND status = :receiptStatus ORDER BY changed DESC")
    suspend fun findByOrganizationAndPeriodAndStatus(j: Long, j2: Long, status: ReceiptStatus, orgId: String): List<ReceiptContainerEntity>

    /**
     * Used to pick the organization's receipts in one sync state, for example those still waiting
     * to be sent.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND sync_status = :status")
    suspend fun findBySyncStatus(str: String, status: SyncStatus): List<ReceiptContainerEntity>

    /**
     * Room expands the list into one placeholder per element. A receipt counts if its status
     * equals any of the listed values.
     */
    @Query("SELECT COUNT(*) FROM receipts WHERE online_order_id = :orderId AND status IN (:status)")
    suspend fun countByOnlineOrderAndStatuses(j: Long, status: List<ReceiptStatus>): Int

    /**
     * Counts the order's receipts in exactly one sync state.
     */
    @Query("SELECT COUNT(*) FROM receipts WHERE online_order_id = :orderId AND sync_status = :status")
    suspend fun countByOnlineOrderAndSyncStatus(j: Long, status: SyncStatus): Int

    /**
     * A receipt is returned only if its sync status is in the first list and its status is in the
     * second list. The newest change comes first.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND sync_status in (:syncStatuses) AND status in (:receiptStatuses) ORDER BY changed DESC")
    suspend fun findByOrganizationAndSyncStatuses(str: String, arrayList: ArrayList<SyncStatus>, arrayList2: ArrayList<ReceiptStatus>): List<ReceiptContainerEntity>

    /**
     * Changes only the sync state; the stored receipt content is untouched.
     */
    @Query("UPDATE receipts SET sync_status = :status WHERE id = :id")
    suspend fun updateSyncStatus(j: Long, status: SyncStatus)

    /**
     * Writes the server's id into sync_id in the same statement as the new status. findBySyncId
     * can then locate the row by that id.
     */
    @Query("UPDATE receipts SET sync_status = :status, sync_id = :serverId WHERE id = :id")
    suspend fun updateSyncStatusAndServerId(j: Long, j2: Long, status: SyncStatus)

    /**
     * Newest receipt by creation time first.
     */
    @Query("SELECT * FROM receipts WHERE online_order_id = :orderId AND status = :status ORDER BY created DESC")
    suspend fun findByOrderAndStatus(j: Long, receiptStatus2: ReceiptStatus): List<ReceiptContainerEntity>

    /**
     * Drops the order's OPEN receipts and keeps closed or registered ones.
     */
    @Query("DELETE FROM receipts WHERE online_order_id = :orderId AND status = 'OPEN'")
    suspend fun deleteOpenByOnlineOrder(j: Long)

    /**
     * Declared to return a single receipt. It returns null when the order has none, and only one
     * row when it has several.
     */
    @Query("SELECT * FROM receipts WHERE online_order_id = :orderId")
    suspend fun findByOnlineOrderId(j: Long): ReceiptContainerEntity?

    @Query("DELETE FROM receipts WHERE online_order_id = :orderId AND status = :status AND transaction_info IS NULL")
    suspend fun deleteUnpaidByOrderAndStatus(j: Long, receiptStatus2: ReceiptStatus)

    /**
     * The max_session CTE takes the highest open value among the receipt_sessions rows of the
     * internal session. SQLite returns rst.id from that same row because it is a bare column
     * beside max(). Receipts of that session and trade object are kept only if their status is
     * CLOSED, ON_REGISTRATION or QUEUE and their changed value is strictly later than that open.
     * Example: with opens 100 and 250, a receipt changed at 251 is returned, while one changed at
     * 250 is not.
     */
    @Query("WITH max_session as (SELECT rst.id, max(open) max_open FROM receipt_sessions rst WHERE rst.internal_session = :internalSession)" +
            "SELECT r.* FROM receipts r " +
            "JOIN receipt_sessions rs on r.internal_session = rs.internal_session " +
            "JOIN max_session ON rs.id = max_session.id " +
            "  WHERE r.trade_object_id = :evneVexId " +
            "  AND (r.status = 'CLOSED' OR r.status = 'ON_REGISTRATION' OR r.status = 'QUEUE') " +
            "  AND r.internal_session = :internalSession " +
            "  AND rs.open = max_session.max_open " +
            "  AND r.changed > rs.open")
    suspend fun findLastSessionReceiptsByTradeObject(str: String, str2: String): List<ReceiptContainerEntity>

    /**
     * Identical session logic to the trade-object variant, but receipts are filtered by
     * organization instead of trade object.
     */
    @Query("WITH max_session as (SELECT rst.id, max(open) max_open FROM receipt_sessions rst WHERE rst.internal_session = :internalSession)" +
            "SELECT r.* FROM receipts r " +
            "JOIN receipt_sessions rs on r.internal_session = rs.internal_session " +
            "JOIN max_session ON rs.id = max_session.id " +
            "  WHERE r.organization_id = :orgId " +
            "  AND (r.status = 'CLOSED' OR r.status = 'ON_REGISTRATION' OR r.status = 'QUEUE') " +
            "  AND r.internal_session = :internalSession " +
            "  AND rs.open = max_session.max_open " +
            "  AND r.changed > rs.open")
    suspend fun findLastSessionReceiptsByOrganization(str: String, str2: String): List<ReceiptContainerEntity>

    /**
     * Returns null when no receipt carries that server id.
     */
    @Query("SELECT * FROM receipts WHERE sync_id = :syncId")
    suspend fun findBySyncId(syncId: Long): ReceiptContainerEntity?
}

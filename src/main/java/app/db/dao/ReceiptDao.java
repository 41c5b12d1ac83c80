package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus;
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus;
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;

import java.util.ArrayList;
import java.util.List;

import app.repository.LoadReceiptsContinuation;
import app.repository.LoadReceiptsForHorecaContinuation;
import app.repository.LoadReceiptsHistoryContinuation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ReceiptDao {

    @Insert
    @Nullable
    Object insertReceipt(@NotNull ReceiptContainerEntity receiptContainerEntity, @NotNull ContinuationImpl continuation);

    @Update
    @Nullable
    Object updateReceipt(@NotNull ReceiptContainerEntity receiptContainerEntity, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM receipts WHERE id = :receiptId")
    @Nullable
    Object deleteById(long j, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM receipts WHERE id = :id")
    @Nullable
    Object findById(long j, @NotNull Continuation<? super ReceiptContainerEntity> continuation);

    @Query("SELECT * FROM receipts WHERE id = :id")
    @Nullable
    Object loadById(long id, @NotNull ContinuationImpl continuation);

    /**
     * Deletes only receipts that have already been synced for the organization; unsent receipts
     * are kept.
     */
    @Query("DELETE FROM receipts WHERE organization_id = :orgId AND sync_status = 'SYNCED'")
    @Nullable
    Object deleteSyncedByOrganization(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    /**
     * Clears only receipts still OPEN for the trade object; closed or registered receipts are
     * never touched.
     */
    @Query("DELETE FROM receipts WHERE trade_object_id = :toId AND status = 'OPEN'")
    @Nullable
    Object deleteOpenByEvneVex(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    /**
     * Unpaid HoReCa receipts: open ones, or closed ones fiscalized for HoReCa that are not yet
     * paid. A receipt is left out once a CLOSED receipt points to it through original_id.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND trade_object_id = :evneVexId AND sync_status = :syncStatus AND (status = 'OPEN' OR (status = 'CLOSED' AND is_fiscalized_for_HoReCa = 1)) AND is_paid_for_HoReCa = 0 AND NOT EXISTS (SELECT 1 FROM receipts r2 WHERE r2.original_id = receipts.id AND r2.status = 'CLOSED') AND created_for_HoReCa = 1")
    @Nullable
    Object findUnpaidHoReCaReceipts(@NotNull String str, @NotNull String str2, @NotNull SyncStatus syncStatus, @NotNull LoadReceiptsForHorecaContinuation continuation);

    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND trade_object_id = :evneVexId AND sync_status = :syncStatus AND status = :receiptStatus")
    @Nullable
    Object findByOrganizationEvneVexSyncAndStatus(@NotNull String str, @NotNull String str2, @NotNull SyncStatus syncStatus, @NotNull ReceiptStatus receiptStatus, @NotNull LoadReceiptsContinuation continuation);

    /**
     * Bounds are half-open: beginDate is included and endDate is excluded, so adjacent periods do
     * not overlap. Newest changes come first.
     */
    @Query("SELECT * FROM receipts WHERE trade_object_id = :toId AND changed >= :beginDate AND changed < :endDate AND status = :receiptStatus ORDER BY changed DESC")
    @Nullable
    Object findByEvneVexAndPeriod(long j, long j2, @NotNull ReceiptStatus receiptStatus, @NotNull String str, @NotNull Continuation<? super List<ReceiptContainerEntity>> continuation);

    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND changed >= :beginDate AND changed < :endDate AND status = :receiptStatus ORDER BY changed DESC")
    @Nullable
    Object findByOrganizationAndPeriodAndStatus(long j, long j2, @NotNull ReceiptStatus status, @NotNull String orgId, @NotNull ReceiptsForPeriodContinuation continuation);

    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND sync_status = :status")
    @Nullable
    Object findBySyncStatus(@NotNull String str, @NotNull SyncStatus status, @NotNull FindBySyncStatusContinuation continuation);

    /**
     * The status list is expanded into IN (...); an empty list matches no rows, so the count is 0.
     */
    @Query("SELECT COUNT(*) FROM receipts WHERE online_order_id = :orderId AND status IN (:status)")
    @Nullable
    Object countByOnlineOrderAndStatuses(long j, @NotNull List<? extends ReceiptStatus> status, @NotNull CountReceiptsContinuation continuation);

    @Query("SELECT COUNT(*) FROM receipts WHERE online_order_id = :orderId AND sync_status = :status")
    @Nullable
    Object countByOnlineOrderAndSyncStatus(long j, @NotNull SyncStatus status, @NotNull CountReceiptsContinuation continuation);

    /**
     * Both lists are expanded into IN clauses; an empty list in either returns no receipts.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND sync_status in (:syncStatuses) AND status in (:receiptStatuses) ORDER BY changed DESC")
    @Nullable
    Object findByOrganizationAndSyncStatuses(@NotNull String str, @NotNull ArrayList<? extends SyncStatus> arrayList, @NotNull ArrayList<? extends ReceiptStatus> arrayList2, @NotNull LoadReceiptsHistoryContinuation continuation);

    @Query("UPDATE receipts SET sync_status = :status WHERE id = :id")
    @Nullable
    Object updateSyncStatus(long j, @NotNull SyncStatus status, @NotNull UpdateSyncStatusContinuation continuation);

    /**
     * Sets the sync status and the server-side id in one statement, so a receipt is never left
     * marked with only one of them.
     */
    @Query("UPDATE receipts SET sync_status = :status, sync_id = :serverId WHERE id = :id")
    @Nullable
    Object updateSyncStatusAndServerId(long j, long j2, @NotNull SyncStatus status, @NotNull UpdateSyncStatusContinuation continuation);

    @Query("SELECT * FROM receipts WHERE online_order_id = :orderId AND status = :status ORDER BY created DESC")
    @Nullable
    Object findByOrderAndStatus(long j, @NotNull ReceiptStatus receiptStatus2, @NotNull ContinuationImpl continuation);

    @Query("DELETE FROM receipts WHERE online_order_id = :orderId AND status = 'OPEN'")
    @Nullable
    Object deleteOpenByOnlineOrder(long j, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM receipts WHERE online_order_id = :orderId")
    @Nullable
    Object findByOnlineOrderId(long j, @NotNull Continuation<? super ReceiptContainerEntity> continuation);

    /**
     * A receipt with transaction_info set is kept, so receipts with payment data are not deleted.
     */
    @Query("DELETE FROM receipts WHERE online_order_id = :orderId AND status = :status AND transaction_info IS NULL")
    @Nullable
    Object deleteUnpaidByOrderAndStatus(long j, @NotNull ReceiptStatus receiptStatus2, @NotNull DeleteUnpaidReceiptsContinuation continuation);

    /**
     * The CTE picks the latest open time among sessions with this internal_session. Only receipts
     * changed strictly after that opening are returned, so receipts from earlier sessions with the
     * same internal id are left out.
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
    @Nullable
    Object findLastSessionReceiptsByEvneVex(@NotNull String str, @NotNull String str2, @NotNull Continuation<? super List<ReceiptContainerEntity>> continuation);

    /**
     * Same latest-session filter as above, but scoped by organization instead of trade object.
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
    @Nullable
    Object findLastSessionReceiptsByOrganization(@NotNull String str, @NotNull String str2, @NotNull Continuation<? super List<ReceiptContainerEntity>> continuation);

}

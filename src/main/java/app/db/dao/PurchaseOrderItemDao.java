package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.repository.SyncPurchaseOrdersContinuation;

import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for purchase order rows; each method is a suspend function, so the trailing
 * continuation parameter carries the coroutine and the Object return may be the suspension marker.
 */
@Dao
public interface PurchaseOrderItemDao {
    @Query("SELECT * FROM purchase_order_items WHERE document_id = :orderId")
    @Nullable
    Object findByDocumentId(long orderId, @NotNull kotlin.coroutines.Continuation<? super List<PurchaseOrderItemEntity>> continuation);

    @Query("SELECT * FROM purchase_order_items WHERE document_id = :orderId AND nomenclature_id = :nomenclatureId")
    @Nullable
    Object findByDocumentAndNomenclature(long orderId, long nomenclatureId, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl);

    /**
     * REPLACE deletes a row with the same key before inserting, so an insert with an existing id
     * overwrites it.
     */
    @Insert(onConflict = 1) // 1 = OnConflictStrategy.REPLACE
    @Nullable
    Object insert(@NotNull PurchaseOrderItemEntity purchaseOrderItemEntity, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl);

    @Update
    @Nullable
    Object update(@NotNull PurchaseOrderItemEntity purchaseOrderItemEntity, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl);

    /**
     * Removes at most one row, since id is matched exactly; an unknown id deletes nothing.
     */
    @Query("DELETE FROM purchase_order_items WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull SuspendBlock suspendBlock);

    @Query("DELETE FROM purchase_order_items WHERE document_id = :orderId")
    @Nullable
    Object deleteByDocumentId(long orderId, @NotNull SyncPurchaseOrdersContinuation syncPurchaseOrdersContinuation);
}

package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.repository.SyncPurchaseOrdersContinuation;

import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Room DAO for purchase order documents. Each method suspends, with the continuation carrying the
 * result.
 */
@Dao
public interface PurchaseOrderDocumentDao {

    /**
     * Returns the newest documents first, ordered by document_date descending.
     */
    @Query("SELECT * FROM purchase_order_documents WHERE trade_object_id = :evneVexId ORDER BY document_date DESC")
    @Nullable
    Object getByEvneVexId(@NotNull String evneVexId, @NotNull ContinuationImpl continuation);

    @Query("SELECT * FROM purchase_order_documents")
    @Nullable
    Object getAll(@NotNull SyncPurchaseOrdersContinuation continuation);

    /**
     * REPLACE deletes any row that has a conflicting key and inserts the new one. The Long result
     * is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull PurchaseOrderDocumentEntity purchaseOrderDocument,
            @NotNull Continuation<? super Long> continuation);

    @Update
    @Nullable
    Object update(@NotNull PurchaseOrderDocumentEntity purchaseOrderDocument, @NotNull ContinuationImpl continuation);

    /**
     * The result is null when no row has this id.
     */
    @Query("SELECT * FROM purchase_order_documents WHERE id = :id")
    @Nullable
    Object getById(long id, @NotNull Continuation<? super PurchaseOrderDocumentEntity> continuation);

    /**
     * Deleting an id that doesn't exist changes nothing and raises no error.
     */
    @Query("DELETE FROM purchase_order_documents WHERE id = :id")
    @Nullable
    Object delete(long id, @NotNull Continuation<? super Unit> continuation);
}

package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface InventoryItemDao {

    /**
     * REPLACE swaps in the new item when a key clashes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull InventoryItemEntity item, @NotNull ContinuationImpl $completion);

    @Update
    @Nullable
    Object update(@NotNull InventoryItemEntity item, @NotNull ContinuationImpl $completion);

    /**
     * The orderId parameter is matched against document_id: it is the inventory document's id.
     */
    @Query("SELECT * FROM inventory_items WHERE document_id = :orderId")
    @Nullable
    Object getItemsByDocumentId(long orderId, @NotNull Continuation<? super List<InventoryItemEntity>> $completion);

    /**
     * Several rows can match one document and nomenclature pair. The return type decides whether
     * one or all of them come back.
     */
    @Query("SELECT * FROM inventory_items WHERE document_id = :orderId AND nomenclature_id = :nomenclatureId")
    @Nullable
    Object findByDocumentAndNomenclature(long orderId, long nomenclatureId, @NotNull ContinuationImpl $completion);

    /**
     * Removes every item of the document. A document with no items is a no-op.
     */
    @Query("DELETE FROM inventory_items WHERE document_id = :orderId")
    @Nullable
    Object deleteByDocumentId(long orderId, @NotNull ContinuationImpl $completion);

    @Query("DELETE FROM inventory_items WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull InventoryItemDeleteContinuation $completion);

}

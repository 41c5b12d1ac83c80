package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity;

import kotlin.coroutines.Continuation;
import continuations.SuspendContinuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend data access for displacement_items; each method returns its result through the
 * continuation argument.
 */
@Dao
public interface DisplacementItemDao {
    /**
     * onConflict value 1 is Room's REPLACE strategy, so a conflicting row is overwritten.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insert(@NotNull DisplacementItemEntity displacementItemEntity,
            @NotNull SuspendContinuation continuation);

    /**
     * Matches rows by primary key; an entity with no matching row changes nothing.
     */
    @Update
    @Nullable
    Object update(@NotNull DisplacementItemEntity displacementItemEntity,
            @NotNull SuspendContinuation continuation);

    /**
     * Returns an empty list, not null, when the document has no items.
     */
    @Query("SELECT * FROM displacement_items WHERE document_id = :documentId")
    @Nullable
    Object findByDocumentId(long documentId, @NotNull Continuation<? super List<DisplacementItemEntity>> continuation);

    /**
     * Filters by both document and nomenclature, so it narrows to the item for that pair.
     */
    @Query("SELECT * FROM displacement_items WHERE document_id = :documentId AND nomenclature_id = :nomenclatureId")
    @Nullable
    Object findByDocumentAndNomenclature(long documentId, long nomenclatureId, @NotNull SuspendContinuation continuation);

    @Query("DELETE FROM displacement_items WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull DeleteDisplacementItemContinuation continuation);

    /**
     * Deletes all items of a document in a single statement.
     */
    @Query("DELETE FROM displacement_items WHERE document_id = :documentId")
    @Nullable
    Object deleteByDocumentId(long documentId, @NotNull SuspendContinuation continuation);
}

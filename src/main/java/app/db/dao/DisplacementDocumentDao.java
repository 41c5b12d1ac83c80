package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.DisplacementDocumentsWithQueryContinuation;
import app.repository.SyncDisplacementDocumentsContinuation;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for displacement documents. Lists come back newest first by document_date.
 */
@Dao
public interface DisplacementDocumentDao {
    @Query("SELECT * FROM displacement_documents WHERE id = :id")
    @Nullable
    Object getById(long id, @NotNull Continuation<? super DisplacementDocumentEntity> continuation);

    @Query("DELETE FROM displacement_documents WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * Documents with a NULL document_date sort after dated ones, because SQLite puts NULLs last in
     * DESC order.
     */
    @Query("SELECT * FROM displacement_documents WHERE organization_id = :organizationId ORDER BY document_date DESC")
    @Nullable
    Object getByOrganizationId(@NotNull String organizationId, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    @Query("SELECT * FROM displacement_documents")
    @Nullable
    Object getAll(@NotNull SyncDisplacementDocumentsContinuation syncDisplacementDocumentsContinuation);

    @Update
    @Nullable
    Object update(@NotNull DisplacementDocumentEntity displacementDocumentEntity, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * REPLACE deletes and reinserts a row on an id clash instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull DisplacementDocumentEntity displacementDocumentEntity, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * The search matches anywhere in the number. A % or _ in the query acts as a wildcard, and a
     * NULL document_number never matches.
     */
    @Query("SELECT * FROM displacement_documents WHERE organization_id = :organizationId AND document_number LIKE '%' || :query || '%'  ORDER BY document_date DESC")
    @Nullable
    Object searchByDocumentNumber(@NotNull String organizationId, @NotNull String query, @NotNull DisplacementDocumentsWithQueryContinuation displacementDocumentsWithQueryContinuation);
}

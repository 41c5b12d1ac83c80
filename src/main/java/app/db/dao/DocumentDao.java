package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType;
import com.melrinia.cashdesk.android.db.entity.DocumentEntity;

import app.repository.AccountingSyncSupplyDocumentsContinuation;
import app.repository.GetDocumentsWithQueryContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for documents, with suspending methods driven by continuations.
 */
@Dao
public interface DocumentDao {
    /**
     * REPLACE overwrites an existing document with the same key.
     */
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull DocumentEntity documentEntity, @NotNull ContinuationImpl continuation);

    /**
     * The update matches by primary key; a missing row updates nothing and raises no error.
     */
    @Update
    @Nullable
    Object update(@NotNull DocumentEntity documentEntity, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM documents WHERE id = :id")
    @Nullable
    Object getById(long id, @NotNull Continuation<? super DocumentEntity> continuation);

    /**
     * The query text is wrapped in % wildcards, so % or _ inside it still act as wildcards. Newest
     * documents come first.
     */
    @Query("SELECT * FROM documents WHERE organization_id = :organizationId AND document_number LIKE '%' || :query || '%'  ORDER BY document_date DESC")
    @Nullable
    Object searchByNumber(@NotNull String organizationId, @NotNull String query, @NotNull GetDocumentsWithQueryContinuation continuation);

    @Query("SELECT * FROM documents WHERE organization_id = :organizationId ORDER BY document_date DESC")
    @Nullable
    Object getByOrganization(@NotNull String organizationId, @NotNull ContinuationImpl continuation);

    /**
     * The type is bound through the enum's registered converter.
     */
    @Query("SELECT * FROM documents WHERE document_type = :documentType")
    @Nullable
    Object getByType(@NotNull DocumentType documentType, @NotNull AccountingSyncSupplyDocumentsContinuation continuation);

    @Query("DELETE FROM documents WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull ContinuationImpl continuation);
}

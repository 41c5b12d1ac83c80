package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.SyncInventoryDocumentsContinuation;

@Dao
public interface InventoryDocumentDao {
  /**
   * onConflict 1 is REPLACE, so inserting an existing id overwrites that document.
   */
  @Insert(onConflict = 1)
  @Nullable
  Object insert(@NotNull InventoryDocumentEntity document, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl p1);

  @Query("SELECT * FROM inventory_documents WHERE id = :id")
  @Nullable
  Object getById(long id, @NotNull kotlin.coroutines.Continuation<? super InventoryDocumentEntity> p1);

  /**
   * Newest documents first by document_date.
   */
  @Query("SELECT * FROM inventory_documents WHERE trade_object_id = :evneVexId ORDER BY document_date DESC")
  @Nullable
  Object getByEvneVexId(@NotNull String evneVexId,
      @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl p1);

  @Update
  @Nullable
  Object update(@NotNull InventoryDocumentEntity document, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl p1);

  @Query("DELETE FROM inventory_documents WHERE id = :id")
  @Nullable
  Object deleteById(long id, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl p1);

  /**
   * Loads every inventory document regardless of trade object.
   */
  @Query("SELECT * FROM inventory_documents")
  @Nullable
  Object getAll(@NotNull SyncInventoryDocumentsContinuation p1);
}

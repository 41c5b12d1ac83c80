package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.ContractorEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.ReferencesSyncContinuation;

@Dao
public interface ContractorDao {
  /**
   * Every method is suspending; the final parameter is the continuation that receives the result.
   */
  @Query("SELECT * FROM contractors WHERE id = :id")
  @Nullable
  Object getById(long id, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl p1);

  /**
   * Returns an empty list, not null, when the organization has no contractors.
   */
  @Query("SELECT * FROM contractors WHERE organization_id = :orgId")
  @Nullable
  Object getByOrganizationId(@NotNull String orgId, @NotNull kotlin.coroutines.Continuation<? super List<ContractorEntity>> p1);

  @Insert
  @Nullable
  Object insert(@NotNull ContractorEntity contractor, @NotNull ContractorChangeContinuation p1);

  /**
   * Update matches by primary key; rows not present are left unchanged.
   */
  @Update
  @Nullable
  Object update(@NotNull ContractorEntity contractor, @NotNull ContractorChangeContinuation p1);

  @Query("DELETE FROM contractors WHERE id = :id")
  @Nullable
  Object deleteById(long id, @NotNull ContractorChangeContinuation p1);

  /**
   * Removes all contractors of an organization.
   */
  @Query("DELETE FROM contractors WHERE organization_id = :orgId")
  @Nullable
  Object deleteByOrganizationId(@NotNull String orgId, @NotNull ReferencesSyncContinuation p1);
}

package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface OnlineOrderSubStatusDao {
   /**
    * onConflict 1 is REPLACE in Room's OnConflictStrategy, so inserting an existing key replaces
    * that row.
    */
   @Insert(onConflict = 1)
   @Nullable
   Object insert(@NotNull OnlineOrderSubStatusEntity item, @NotNull InsertSubStatusContinuation continuation);

   /**
    * Clears every sub-status for one organization, for example before a fresh set is inserted.
    */
   @Query("DELETE FROM online_orders_substatuses WHERE organization_id = :orgId")
   @Nullable
   Object deleteByOrganizationId(@NotNull String orgId, @NotNull ContinuationImpl continuation);

   /**
    * Returns an empty list when the organization has no sub-statuses.
    */
   @Query("SELECT * FROM online_orders_substatuses WHERE organization_id = :orgId")
   @Nullable
   Object getByOrganizationId(@NotNull String orgId, @NotNull Continuation<? super List<OnlineOrderSubStatusEntity>> continuation);
}

package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend-style access to the workplaces table; every method takes a continuation, and the Object
 * return carries either the result or a suspension marker.
 */
@Dao
public interface WorkplaceDao {
    @Nullable
    @Query("DELETE FROM workplaces WHERE id = :workplaceId")
    Object deleteById(long workplaceId, @NotNull ContinuationImpl continuation);

    @Nullable
    @Query("SELECT * FROM workplaces WHERE organization_id = :orgId")
    Object findByOrganizationId(@NotNull String orgId, @NotNull ContinuationImpl continuation);

    /**
     * Conflict strategy 1 is REPLACE in Room, so inserting an existing primary key overwrites that
     * row.
     */
    @Nullable
    @Insert(onConflict = 1)
    Object insert(@NotNull WorkplaceEntity workplaceEntity, @NotNull ContinuationImpl continuation);

    @Nullable
    @Update
    Object update(@NotNull WorkplaceEntity workplaceEntity, @NotNull Continuation<? super Unit> continuation);
}

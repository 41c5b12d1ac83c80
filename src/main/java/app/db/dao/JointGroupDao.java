package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.JointGroupsReplaceAllContinuation;

@Dao
public interface JointGroupDao {

    /**
     * Rows that clash on a key replace the stored row instead of failing; the list type is raw, so
     * its elements are not checked here.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List list, @NotNull JointGroupsReplaceAllContinuation continuation);

    @Query("SELECT * FROM joint_groups WHERE organization_id = :organizationId")
    @Nullable
    Object getByOrganizationId(@NotNull String organizationId, @NotNull JointGroupsContinuation continuation);

    /**
     * Removes every group of the organization; an unknown id deletes nothing.
     */
    @Query("DELETE FROM joint_groups WHERE organization_id = :organizationId")
    @Nullable
    Object deleteByOrganizationId(@NotNull String organizationId, @NotNull JointGroupsReplaceAllContinuation continuation);

}

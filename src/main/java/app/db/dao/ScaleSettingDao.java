package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity;

import java.util.List;

import app.repository.SaveScaleContinuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for scale settings, keyed by organization id.
 */
@Dao
public interface ScaleSettingDao {

    /**
     * REPLACE deletes a conflicting row and inserts the new one, so saving the same key overwrites
     * it.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull ScaleSettingEntity entity, @NotNull SaveScaleContinuation $completion);

    /**
     * This removes every setting of the organization; an organization with no rows is a no-op.
     */
    @Query("DELETE FROM scale_settings WHERE organization_id = :orgId")
    @Nullable
    Object deleteByOrganizationId(@NotNull String orgId, @NotNull SaveScaleContinuation $completion);

    @Query("SELECT * FROM scale_settings \n         WHERE organization_id = :orgId")
    @Nullable
    Object getByOrganizationId(@NotNull String orgId, @NotNull Continuation<? super List<ScaleSettingEntity>> $completion);

}

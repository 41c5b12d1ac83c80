package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.repository.SaveDisplayContinuation;

import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface DisplaySettingDao {
    /**
     * Conflict strategy 1 replaces an existing row with the same key.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insert(@NotNull DisplaySettingEntity entity, @NotNull SaveDisplayContinuation continuation);

    /**
     * Returns every display setting row for one organization, an empty list when none match.
     */
    @Nullable
    @Query("SELECT * FROM display_setting \n         WHERE organization_id = :orgId")
    Object findByOrganizationId(@NotNull String orgId, @NotNull Continuation<? super List<DisplaySettingEntity>> continuation);

    @Query("DELETE FROM display_setting WHERE organization_id = :orgId")
    @Nullable
    Object deleteByOrganizationId(@NotNull String orgId, @NotNull SaveDisplayContinuation continuation);
}

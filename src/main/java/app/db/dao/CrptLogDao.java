package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.cashdesk.android.db.entity.CrptLogEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface CrptLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull CrptLogEntity log, @NotNull Continuation<? super Unit> $completion);

    @Query("SELECT * FROM crpt_logs WHERE organization_id = :orgId")
    @Nullable
    Object getLogsByOrganization(@NotNull String orgId, @NotNull Continuation<? super List<CrptLogEntity>> $completion);

    /**
     * Deletes logs older than 100 days (8,640,000 seconds), comparing against the created column
     * in milliseconds. strftime('%s') gives seconds, hence the * 1000. A null organizationId never
     * matches, so nothing is deleted.
     */
    @Query("DELETE FROM crpt_logs WHERE organization_id = :organizationId AND created < (strftime('%s', 'now') - 86400 * 100) * 1000")
    void deleteOlderThan(@Nullable String organizationId);
}

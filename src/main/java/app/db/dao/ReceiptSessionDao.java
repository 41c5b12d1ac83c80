package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ReceiptSessionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull ReceiptSessionEntity session, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    @Update
    @Nullable
    Object update(@NotNull ReceiptSessionEntity session, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * Any sync_status other than 0 counts as unsynced.
     */
    @Query("SELECT * FROM receipt_sessions WHERE sync_status != 0")
    @Nullable
    Object findUnsynced(@NotNull UnsyncedSessionsContinuation continuation);

    /**
     * Returns the session with the latest `open` value for this pair. A null deviceIdentifier
     * binds NULL, and `= NULL` never matches, so the result is null.
     */
    @Query("SELECT * FROM receipt_sessions WHERE trade_object_id = :evneVexId AND device_identifier = :deviceIdentifier ORDER BY open DESC LIMIT 1")
    @Nullable
    Object findLatestByEvneVex(@NotNull String evneVexId, @Nullable String deviceIdentifier, @NotNull kotlin.coroutines.Continuation<? super ReceiptSessionEntity> continuation);

    /**
     * Same as above but keyed by organization: the newest session only, none when there is no
     * match or deviceIdentifier is null.
     */
    @Query("SELECT * FROM receipt_sessions WHERE organization_id = :organizationId AND device_identifier = :deviceIdentifier ORDER BY open DESC LIMIT 1")
    @Nullable
    Object findLatestSession(@NotNull String organizationId, @Nullable String deviceIdentifier, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}

package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider;
import com.melrinia.cashdesk.android.db.entity.TerminalShiftEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@Dao
public interface TerminalShiftDao {
    /**
     * A conflicting row is replaced rather than rejected, so reinserting a shift with an existing
     * key overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertShift(@NotNull TerminalShiftEntity entity, @NotNull TerminalShiftContinuation continuation);

    @Update
    @Nullable
    Object updateShift(@NotNull TerminalShiftEntity entity, @NotNull TerminalShiftUpdateContinuation continuation);

    /**
     * Returns at most one active shift for the organization and provider; if several rows are
     * active, which one is returned is unspecified since there is no ORDER BY.
     */
    @Query("\n        SELECT * FROM terminal_shift \n        WHERE organization_id = :orgId AND card_terminal_provider = :provider AND active = 1\n        LIMIT 1\n    ")
    @Nullable
    Object findActiveShift(@NotNull String orgId, @NotNull CardTerminalProvider provider, @NotNull ContinuationImpl continuation);

    /**
     * Returns the shift with the newest open_time regardless of the active flag.
     */
    @Query("\n        SELECT * FROM terminal_shift \n        WHERE organization_id = :orgId AND card_terminal_provider = :provider\n        ORDER BY open_time DESC\n        LIMIT 1\n    ")
    @Nullable
    Object findLatestShift(@NotNull String orgId, @NotNull CardTerminalProvider provider, @NotNull TerminalShiftContinuation continuation);
}

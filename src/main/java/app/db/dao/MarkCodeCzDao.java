package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for mark codes, looked up by raw code and pruned by change time.
 */
@Dao
public interface MarkCodeCzDao {

    /**
     * REPLACE overwrites an existing row with the same key.
     */
    @Nullable
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    Object insert(@NotNull MarkCodeCzEntity markCode,
                        @NotNull MarkCodeCzContinuation $completion);
    @Nullable
    @Update
    Object update(@NotNull MarkCodeCzEntity markCode,
                        @NotNull MarkCodeCzContinuation $completion);
    @Nullable
    @Query("SELECT * FROM mark_code_cz WHERE raw_code = :rawCode")
    Object findByRawCode(@NotNull String rawCode,
                         @NotNull MarkCodeCzContinuation $completion);
    /**
     * Synchronous, so it must not run on the main thread; rows changed exactly at the cutoff are
     * kept.
     */
    @Query("DELETE FROM mark_code_cz WHERE changed < :cutoff")
    void deleteChangedBefore(long cutoff);
}

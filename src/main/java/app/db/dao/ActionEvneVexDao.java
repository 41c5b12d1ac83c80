package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.repository.ActionEvneVexReplaceAllContinuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for action to trade object links.
 */
@Dao
public interface ActionEvneVexDao {

    /**
     * REPLACE overwrites a conflicting row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List entities, @NotNull ActionEvneVexReplaceAllContinuation continuation);

    /**
     * Room expands the list into the IN clause; an empty list deletes nothing.
     */
    @Query("DELETE FROM action_trade_object WHERE action_id IN (:ids)")
    @Nullable
    Object deleteByActionIds(@NotNull List ids, @NotNull ActionEvneVexReplaceAllContinuation continuation);
}

package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for the scanner_images table, whose suspend methods take a continuation as their last
 * argument.
 */
@Dao
public interface ScannerImageDao {
    /**
     * A conflict strategy of 1 means REPLACE, so rows with a duplicate key overwrite the existing
     * ones.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insertAll(@NotNull List list, @NotNull ScannerStepInsertContinuation continuation);

    @Query("DELETE FROM scanner_images")
    @Nullable
    Object deleteAll(@NotNull ScannerStepInsertContinuation continuation);

    /**
     * The order column is backquoted because ORDER is a reserved word in SQL.
     */
    @Query("SELECT * FROM scanner_images WHERE step_id = :stepId AND `order` = :order")
    @Nullable
    Object findByStepAndOrder(int order, long stepId, @NotNull kotlin.coroutines.Continuation continuation);

}

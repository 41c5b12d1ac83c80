package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.cashdesk.android.db.entity.ScannerEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for scanners. Each call suspends, with the continuation carrying the result.
 */
@Dao
public interface ScannerDao {

    /**
     * The result is null when no scanner has this id.
     */
    @Query("SELECT * FROM scanners WHERE id = :id")
    @Nullable
    Object find(long id, @NotNull Continuation<? super ScannerEntity> continuation);

    /**
     * REPLACE overwrites a scanner that has the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List scanners, @NotNull InsertScannersContinuation continuation);

    @Query("SELECT * FROM scanners")
    @Nullable
    Object listAll(@NotNull LoadScannersContinuation continuation);
}

package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

@Dao
public interface ScannerSettingStepDao {
    /**
     * REPLACE overwrites existing rows with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    public Object insertAll(@NotNull List list, @NotNull ScannerStepInsertContinuation continuation);

    /**
     * Resumes with null when no step has this id.
     */
    @Query("SELECT * FROM scanners_settings_steps WHERE id = :id")
    @Nullable
    public Object getById(long id, @NotNull Continuation<? super ScannerSettingStepEntity> continuation);

    /**
     * Resumes with an empty list when the scanner has no steps.
     */
    @Query("SELECT * FROM scanners_settings_steps WHERE scanner_id = :scannerId")
    @Nullable
    public Object getByScannerId(long scannerId, @NotNull Continuation<? super List<ScannerSettingStepEntity>> continuation);
}

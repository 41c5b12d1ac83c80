package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.SaveScannerContinuation;

/**
 * Room DAO for scanner settings stored per organization.
 */
@Dao
public interface ScannerSettingDao {

    @Nullable
    @Query("SELECT * FROM scanner_setting WHERE organization_id = :orgId")
    Object getByOrganization(@NotNull String orgId, @NotNull kotlin.coroutines.Continuation<? super List<ScannerSettingEntity>> continuation);

    /**
     * REPLACE overwrites an existing row with the same key instead of failing.
     */
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertSetting(@NotNull ScannerSettingEntity scannerSettingEntity, @NotNull SaveScannerContinuation continuation);

    /**
     * Removes every scanner setting of the organization; combined with insertSetting this lets
     * callers rewrite a whole organization's settings.
     */
    @Nullable
    @Query("DELETE FROM scanner_setting WHERE organization_id = :orgId")
    Object deleteByOrganization(@NotNull String orgId, @NotNull SaveScannerContinuation continuation);
}

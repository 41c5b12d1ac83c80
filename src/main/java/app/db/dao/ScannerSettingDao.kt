/*
 * Holds scanner settings per organization: getByOrganization lists those whose organization_id
 * matches, insertSetting adds one or replaces the row with its key, and deleteByOrganization
 * removes all of them.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity

@Dao
interface ScannerSettingDao {
    @Query("SELECT * FROM scanner_setting WHERE organization_id = :orgId")
    suspend fun getByOrganization(orgId: String): List<ScannerSettingEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSetting(scannerSettingEntity: ScannerSettingEntity)

    @Query("DELETE FROM scanner_setting WHERE organization_id = :orgId")
    suspend fun deleteByOrganization(orgId: String)
}

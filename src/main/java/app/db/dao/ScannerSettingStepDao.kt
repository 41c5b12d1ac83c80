/*
 * Stores the steps of scanner settings: insertAll writes a batch, replacing rows with the same
 * key, getById returns one step or null, and getByScannerId lists every step linked to a scanner.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity

@Dao
interface ScannerSettingStepDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<ScannerSettingStepEntity>)

    @Query("SELECT * FROM scanners_settings_steps WHERE id = :id")
    suspend fun getById(id: Long): ScannerSettingStepEntity?

    @Query("SELECT * FROM scanners_settings_steps WHERE scanner_id = :scannerId")
    suspend fun getByScannerId(scannerId: Long): List<ScannerSettingStepEntity>
}

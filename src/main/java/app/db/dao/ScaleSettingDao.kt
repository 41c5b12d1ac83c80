/*
 * Stores scale settings per organization: insert adds one or replaces the row with the same key,
 * and the other two queries delete or list every setting whose organization_id matches.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity

@Dao
interface ScaleSettingDao {
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ScaleSettingEntity)

    @Query("DELETE FROM scale_settings WHERE organization_id = :orgId")
    suspend fun deleteByOrganizationId(orgId: String)

    @Query("SELECT * FROM scale_settings \n         WHERE organization_id = :orgId")
    suspend fun getByOrganizationId(orgId: String): List<ScaleSettingEntity>
}

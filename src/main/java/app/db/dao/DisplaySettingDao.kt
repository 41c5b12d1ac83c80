/*
 * Room access to display settings, grouped by organization id.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity

@Dao
interface DisplaySettingDao {
    /**
     * onConflict = 1 is REPLACE, so a setting with an existing key overwrites the stored one.
     */
    @Insert(onConflict = 1)
    suspend fun insert(entity: DisplaySettingEntity)

    /**
     * The \n and the spaces inside the SQL are only whitespace to SQLite.
     */
    @Query("SELECT * FROM display_setting \n         WHERE organization_id = :orgId")
    suspend fun findByOrganizationId(orgId: String): List<DisplaySettingEntity>

    @Query("DELETE FROM display_setting WHERE organization_id = :orgId")
    suspend fun deleteByOrganizationId(orgId: String)
}

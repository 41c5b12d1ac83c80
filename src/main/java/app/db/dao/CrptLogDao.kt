/*
 * Room access to per-organization CRPT log rows: it stores, reads and prunes them.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.CrptLogEntity

@Dao
interface CrptLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(log: CrptLogEntity)

    @Query("SELECT * FROM crpt_logs WHERE organization_id = :orgId")
    suspend fun getLogsByOrganization(orgId: String): List<CrptLogEntity>

    /**
     * Deletes logs older than 100 days: 86400 * 100 seconds are subtracted from now, and the
     * result times 1000 is compared with created in milliseconds. This method is not suspend and
     * runs on the caller's thread.
     */
    @Query("DELETE FROM crpt_logs WHERE organization_id = :organizationId AND created < (strftime('%s', 'now') - 86400 * 100) * 1000")
    fun deleteOlderThan(organizationId: String?)
}

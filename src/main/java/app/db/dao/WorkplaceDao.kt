/*
 * Room access to workplaces: delete by id, list by organization id, insert and update.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity

@Dao
interface WorkplaceDao {
    @Query("DELETE FROM workplaces WHERE id = :workplaceId")
    suspend fun deleteById(workplaceId: Long)

    /**
     * Gives an empty list when the organization has no workplaces.
     */
    @Query("SELECT * FROM workplaces WHERE organization_id = :orgId")
    suspend fun findByOrganizationId(orgId: String): List<WorkplaceEntity>

    @Insert(onConflict = 1)
    suspend fun insert(workplaceEntity: WorkplaceEntity)

    @Update
    suspend fun update(workplaceEntity: WorkplaceEntity)
}

/*
 * Room access to feature rows: a batch upsert, a removal of one organization's features, and a
 * lookup by id.
 */
package app.db.dao

import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface FeatureDao {
    /**
     * Rows whose key exists are updated in place rather than deleted and reinserted.
     */
    @Upsert
    suspend fun upsertAll(entities: ArrayList<FeatureEntity>)

    @Query("DELETE FROM features WHERE organization_id = :orgId")
    suspend fun deleteByOrganization(orgId: String)

    @Query("SELECT * FROM features WHERE id = :id")
    suspend fun getById(id: Long): FeatureEntity?
}

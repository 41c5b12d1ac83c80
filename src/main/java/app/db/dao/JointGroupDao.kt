/*
 * Room access to joint groups, stored per organization. replaceByOrganizationId swaps an
 * organization's whole set in one transaction. Calling the delete and the insert separately does
 * not give that guarantee.
 */
package app.db.dao

import com.melrinia.cashdesk.android.db.entity.JointGroupEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface JointGroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<JointGroupEntity>)

    @Query("SELECT * FROM joint_groups WHERE organization_id = :organizationId")
    suspend fun getByOrganizationId(organizationId: String): List<JointGroupEntity>

    @Query("DELETE FROM joint_groups WHERE organization_id = :organizationId")
    suspend fun deleteByOrganizationId(organizationId: String)

    /**
     * The delete and the insert share one transaction: a failed insert leaves the old groups.
     */
    @Transaction
    suspend fun replaceByOrganizationId(organizationId: String, list: List<JointGroupEntity>) {
        // Deleting first makes groups missing from the new list disappear. An empty list leaves
        // the organization with no groups.
        deleteByOrganizationId(organizationId)
        insertAll(list)
    }
}

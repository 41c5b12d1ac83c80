/*
 * Room access to organizations_members, where each membership is addressed by the pair of user id
 * and organization id. It reads one membership, updates it, inserts it with replacement, and
 * deletes it.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity

@Dao
interface OrganizationsMemberDao {
    /**
     * Returns null when the user has no membership row in that organization.
     */
    @Query("SELECT * FROM organizations_members WHERE user_id = :userId AND organization_id = :organizationId")
    suspend fun getMember(userId: Long, organizationId: String): OrganizationsMemberEntity?

    @Update
    suspend fun updateMember(organizationsMemberEntity: OrganizationsMemberEntity)

    /**
     * Returns the SQLite row id of the row written. An existing key is replaced rather than
     * rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMember(organizationsMemberEntity: OrganizationsMemberEntity): Long

    /**
     * Deleting a pair that has no row changes nothing.
     */
    @Query("DELETE FROM organizations_members WHERE user_id = :userId AND organization_id = :orgId")
    suspend fun deleteMember(userId: Long, orgId: String)
}

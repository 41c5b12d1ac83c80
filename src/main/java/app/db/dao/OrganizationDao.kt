/*
 * Room access to organizations. It inserts or updates rows with replacement, finds one row by id,
 * and lists the organizations a user belongs to through organizations_members.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity

@Dao
interface OrganizationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(organization: OrganizationEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(organization: OrganizationEntity)

    /**
     * Returns null for an unknown id.
     */
    @Query("SELECT * FROM organizations WHERE id = :id")
    suspend fun findById(id: String): OrganizationEntity?

    @Query("SELECT o.* FROM organizations o \n" +
            "         JOIN organizations_members om ON om.organization_id = o.id \n" +
            "         WHERE om.user_id = :userId ORDER BY o.name")
    /**
     * The join goes through organizations_members, so only organizations with a membership row for
     * the user are returned, sorted by name. Two membership rows for the same pair would list that
     * organization twice.
     */
    suspend fun findByUserId(userId: Long): List<OrganizationEntity>
}

/*
 * Keeps the stored version number of each reference-data type per organization: insert records a
 * version, getVersion reads it back and gives null when no row matches, and deleteByOrganization
 * drops the versions of one organization.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melrinia.cashdesk.android.core.enums.RefsType
import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity

@Dao
interface RefsVersionDao {
    @Query("DELETE FROM refs_version WHERE organization_id = :orgId")
    suspend fun deleteByOrganization(str: String)

    @Query("SELECT version FROM refs_version WHERE organization_id = :orgId AND refs_type = :type")
    suspend fun getVersion(str: String, refsType: RefsType): Long?

    @Insert(onConflict = 1)
    suspend fun insert(refsVersionEntity: RefsVersionEntity)
}

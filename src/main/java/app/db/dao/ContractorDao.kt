/*
 * Room access to contractor rows by id or by organization. A null orgId makes the organization
 * query and delete match nothing, since = never equals NULL.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.ContractorEntity

@Dao
interface ContractorDao {
    @Query("SELECT * FROM contractors WHERE id = :id")
    suspend fun getById(id: Long): ContractorEntity?

    @Query("SELECT * FROM contractors WHERE organization_id = :orgId")
    suspend fun getByOrganizationId(orgId: String?): List<ContractorEntity>

    /**
     * Uses Room's default ABORT conflict handling, so inserting an existing key throws.
     */
    @Insert
    suspend fun insert(contractor: ContractorEntity)

    @Update
    suspend fun update(contractor: ContractorEntity)

    @Query("DELETE FROM contractors WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM contractors WHERE organization_id = :orgId")
    suspend fun deleteByOrganizationId(orgId: String?)
}

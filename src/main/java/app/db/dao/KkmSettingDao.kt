/*
 * Room access to cash register settings stored per organization, with setDefault flagging one of
 * them as is_default.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity

/**
 * <p>
 * Предоставляет DAO операции для работы с настройками ККМ
 */
@Dao
interface KkmSettingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: KkmSettingEntity)

    @Query("SELECT * FROM kkm_settings WHERE id = :id")
    suspend fun findById(id: Long): KkmSettingEntity?

    @Query("DELETE FROM kkm_settings WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("SELECT * FROM kkm_settings")
    suspend fun findAll(): List<KkmSettingEntity>

    @Query("SELECT * FROM kkm_settings \n"
            + "         WHERE organization_id = :orgId")
    suspend fun findByOrganizationId(orgId: String?): List<KkmSettingEntity>

    /**
     * (id == :id) gives 1 for the chosen row and 0 for the organization's other rows, so one call
     * sets the new default and clears the old one. An id outside the organization leaves all its
     * rows at 0, and a null orgId matches no row.
     */
    @Query("UPDATE kkm_settings SET is_default = (id == :id) \n"
            + "         WHERE organization_id = :orgId")
    suspend fun setDefault(id: Long, orgId: String?)

    @Update
    suspend fun update(entity: KkmSettingEntity)
}

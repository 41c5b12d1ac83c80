/*
 * Manages terminal settings rows, each tied to an organization and optionally to a workplace and
 * artifact. Plain lookups go by id or organization, the default flag is kept per organization by
 * setDefault and clearDefault, and rows of one workplace and artifact are matched by LIKE patterns
 * over the settings text, which the caller builds.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

@Dao
interface TerminalSettingDao {
    @Query("SELECT * FROM terminal_settings WHERE id = :id")
    suspend fun getById(id: Long): TerminalSettingEntity?

    @Query("SELECT * FROM terminal_settings \n" +
      "         WHERE organization_id = :orgId")
    suspend fun getByOrganization(orgId: String): List<TerminalSettingEntity>

    @Query("SELECT * FROM terminal_settings")
    suspend fun getAll(): List<TerminalSettingEntity>

    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TerminalSettingEntity): Long

    @Update
    suspend fun update(entity: TerminalSettingEntity)

    @Query("DELETE FROM terminal_settings WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Rewrites every row of the organization: is_default becomes 1 only where the id matches, so
     * rows 5, 6 and 7 with id 6 end as 0, 1, 0, and an id outside the organization leaves all of
     * them 0.
     */
    @Query("UPDATE terminal_settings SET is_default = (id == :id) \n" +
      "         WHERE organization_id = :orgId")
    suspend fun setDefault(id: Long, orgId: String)

    /**
     * Unsets one row without making another the default.
     */
    @Query("UPDATE terminal_settings SET is_default = 0\n" +
      "         WHERE id = :id")
    suspend fun clearDefault(id: Long)

    /**
     * Both patterns must match the settings text; LIMIT 1 returns a single one of several matches,
     * and null when none match.
     */
    @Query("SELECT * FROM terminal_settings "
      + "WHERE workplaceId = :workplaceId "
      + "AND artifact_id = :artifactId "
      + "AND settings LIKE :qrTypePattern "
      + "AND settings LIKE :qrcIdPattern "
      + "LIMIT 1")
    suspend fun findByWorkplaceArtifactAndQr(workplaceId: Long, artifactId: String, qrTypePattern: String, qrcIdPattern: String): TerminalSettingEntity?

    @Query("DELETE FROM terminal_settings "
      + "WHERE workplaceId = :workplaceId "
      + "AND artifact_id = :artifactId "
      + "AND settings LIKE :qrTypePattern "
      + "AND id NOT IN (:retainedIds)")
    /**
     * Removes the matching rows except those whose id is listed in retainedIds.
     */
    suspend fun deleteNotRetained(workplaceId: Long, artifactId: String, qrTypePattern: String, retainedIds: List<Long>)

    /**
     * Clears terminals in no-webserver mode that have no workplace.
     */
    @Query("DELETE FROM terminal_settings WHERE no_webserver_terminal_mode = 1 AND workplaceId IS NULL")
    suspend fun deleteStandaloneTerminals()

    @Query("SELECT * FROM terminal_settings WHERE workplaceId = :workplaceId AND artifact_id = :artifactId AND settings LIKE :qrTypePattern")
    suspend fun getByWorkplaceArtifactAndType(workplaceId: Long): TerminalSettingEntity?

    @Query("DELETE FROM terminal_settings WHERE workplaceId = :workplaceId AND artifact_id = :artifactId AND settings LIKE :qrTypePattern")
    suspend fun deleteByWorkplaceArtifactAndType(workplaceId: Long, artifactId: String, qrTypePattern: String)
}

/*
 * Room access to keg openings, tracked by a status text ('OPEN' or 'CLOSED' in these queries) and
 * two flags, opened_on_server and closed_on_server. The two findNot queries pick rows whose
 * opening or closing is not yet marked on the server. A keg reaches the closing list only once it
 * is CLOSED and its opening is marked.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity

@Dao
interface KegOpeningDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: KegOpeningEntity): Long

    @Update
    suspend fun update(entity: KegOpeningEntity)

    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN'")
    suspend fun findOpen(): List<KegOpeningEntity>

    /**
     * The query is matched anywhere in tap_name or mark. An empty query matches every open keg
     * whose tap name or mark is not NULL.
     */
    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN' AND (tap_name LIKE '%' || :query || '%' OR mark LIKE '%' || :query || '%')")
    suspend fun searchOpen(query: String): List<KegOpeningEntity>

    /**
     * Returns every open keg of the nomenclature, in no set order.
     */
    @Query("SELECT * FROM keg_opening WHERE nomenclature_id = :nomenclatureId AND status = 'OPEN'")
    suspend fun findOpenByNomenclature(nomenclatureId: String): List<KegOpeningEntity>

    @Query("SELECT * FROM keg_opening WHERE opened_on_server = 0")
    suspend fun findNotOpenedOnServer(): List<KegOpeningEntity>

    @Query("SELECT * FROM keg_opening WHERE status = 'CLOSED' AND opened_on_server = 1 AND closed_on_server = 0")
    suspend fun findNotClosedOnServer(): List<KegOpeningEntity>

    /**
     * Clears every keg opening, including rows not yet marked on the server.
     */
    @Query("DELETE FROM keg_opening")
    suspend fun deleteAll()

    /**
     * Returns only the first open row, in no set order. findLastOpenByNomenclatureId picks the
     * latest row by opened instead.
     */
    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN' AND nomenclature_id = :nomenclatureId")
    suspend fun findOpenByNomenclatureId(nomenclatureId: String): KegOpeningEntity?

    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN' AND nomenclature_id = :nomenclatureId ORDER BY opened DESC LIMIT 1")
    suspend fun findLastOpenByNomenclatureId(nomenclatureId: String): KegOpeningEntity?

    @Delete
    suspend fun delete(entity: KegOpeningEntity)
}

/*
 * Tracks sold mark codes: existsByDataMatrix tells whether a raw data matrix was already sold, and
 * rows sold before a threshold time are pruned.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface SoldMarkCodeDao {
    @Query("SELECT EXISTS(SELECT 1 FROM sold_mark_codes WHERE data_matrix_raw = :dataMatrix LIMIT 1)")
    suspend fun existsByDataMatrix(dataMatrix: String): Boolean

    @Query("DELETE FROM sold_mark_codes WHERE selling_time < :threshold")
    suspend fun deleteExpiredMarkCodes(threshold: Long)
}

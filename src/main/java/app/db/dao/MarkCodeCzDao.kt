/*
 * Room access to mark_code_cz rows: inserts that replace a row with the same key, updates, lookup
 * of one row by its raw_code value, and removal of rows whose changed value is older than a
 * cutoff.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity

@Dao
interface MarkCodeCzDao {
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    suspend fun insert(markCode: MarkCodeCzEntity)

    @Update
    suspend fun update(markCode: MarkCodeCzEntity)

    /**
     * Returns null when no row holds that raw_code.
     */
    @Query("SELECT * FROM mark_code_cz WHERE raw_code = :rawCode")
    suspend fun findByRawCode(rawCode: String): MarkCodeCzEntity?

    @Query("DELETE FROM mark_code_cz WHERE changed < :cutoff")
    fun deleteChangedBefore(cutoff: Long)
}

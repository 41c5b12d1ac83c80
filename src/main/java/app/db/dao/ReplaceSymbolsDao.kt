/*
 * Stores the replace_symbols table as a whole: insertAll adds rows and overwrites any with the
 * same key, deleteAll empties it, and getAll reads every row back.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity

@Dao
interface ReplaceSymbolsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(symbols: List<ReplaceSymbolsEntity>)

    @Query("DELETE FROM replace_symbols")
    suspend fun deleteAll()

    @Query("SELECT * FROM replace_symbols")
    suspend fun getAll(): List<ReplaceSymbolsEntity>
}

/*
 * Stores utm rows and finds the one for a trade object id; insertUtm replaces a row with a
 * clashing key.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.UtmEntity

@Dao
interface UtmDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUtm(utm: UtmEntity)

    @Update
    suspend fun updateUtm(utm: UtmEntity)

    /**
     * Null when no row matches.
     */
    @Query("SELECT * FROM utm WHERE trade_object_id = :evneVexId")
    suspend fun getUtmByTradeObjectId(evneVexId: String): UtmEntity?
}

/*
 * Links workplaces to trade objects in workplace_trade_object: it adds one link, or removes every
 * link of a workplace.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.WorkplaceEvneVexEntity

@Dao
interface WorkplaceTradeObjectDao {
    @Insert(onConflict = 1)
    suspend fun insert(workplaceTradeObjectEntity: WorkplaceEvneVexEntity)

    @Query("DELETE FROM workplace_trade_object WHERE workplace_id = :workplaceId")
    suspend fun deleteByWorkplaceId(workplaceId: Long)
}

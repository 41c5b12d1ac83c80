/*
 * Room access to the action_trade_object link table, which pairs action ids with trade object ids.
 * It offers a batch insert that replaces conflicting rows and a delete of every link of the given
 * actions.
 */
package app.db.dao

import androidx.room.Dao
import com.melrinia.cashdesk.android.db.entity.ActionEvneVexEntity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ActionTradeObjectDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ActionEvneVexEntity>)

    @Query("DELETE FROM action_trade_object WHERE action_id IN (:ids)")
    suspend fun deleteByActionIds(ids: List<Long>)
}

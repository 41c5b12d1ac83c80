/*
 * Room access to action rows. A batch insert replaces rows whose key already exists. One query
 * reads the actions of a given status that are linked to one trade object of one organization,
 * with the most recently changed first.
 */
package app.db.dao

import com.melrinia.cashdesk.android.db.entity.ActionEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.core.enums.ActionStatus

@Dao
interface ActionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActions(actions: ArrayList<ActionEntity>)

    /**
     * The two joins keep only actions linked to a trade object through action_trade_object. The
     * organization is checked on the trade object, not on the action.
     */
    @Query("SELECT a.* FROM actions a " +
            "JOIN action_trade_object ato ON a.id = ato.action_id " +
            "JOIN trade_objects t ON ato.trade_object_id = t.id " +
            "WHERE a.status = :status AND t.organization_id = :organizationId AND ato.trade_object_id = :evneVexId ORDER BY a.changed DESC")
    suspend fun getActionsByStatusAndTradeObject(status: ActionStatus, organizationId: String, evneVexId: String): List<ActionEntity>
}

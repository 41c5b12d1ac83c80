/*
 * Stores action-to-evneVexId links: a map of action ids to id lists is flattened into one entity
 * per pair, and saving deletes the rows for the given actions before inserting the new ones.
 */
package app.repository

import androidx.room.Transaction
import app.db.dao.ActionTradeObjectDao
import com.melrinia.cashdesk.android.db.entity.ActionEvneVexEntity

class ActionEvneVexRepository(
    private val database: ActionTradeObjectDao,
) {
    @Transaction
    suspend fun saveActionBelroRex(
        actionIds: List<Long>,
        actionBelroRex: ArrayList<ActionEvneVexEntity>,
    ) {
        database.deleteByActionIds(actionIds)
        database.insertAll(actionBelroRex)
    }

    companion object {
        fun toActionTradeObjectEntities(
            actionBelroRex: Map<Number, List<String>>,
        ): ArrayList<ActionEvneVexEntity> {
            val result = ArrayList<ActionEvneVexEntity>()

            // For example, {1: ["a", "b"], 2: []} yields two rows for action 1 and none for action
            // 2.
            actionBelroRex.forEach { (actionId, tos) ->
                tos.map { toId ->
                    result.add(ActionEvneVexEntity(actionId = actionId.toLong(), evneVexId = toId))
                }
            }

            return result
        }
    }
}

/*
 * Keeps the links between actions and action_nomenclature rows: rows are upserted singly or in a
 * loop, read and deleted by action_id, and replaceByActionIds swaps the links of a set of actions
 * in one transaction.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity

@Dao
interface ActionNomenclatureDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addReplaceActionNomenclature(actionNomenclature: ActionNomenclatureEntity)

    /**
     * This method has no transaction of its own, so a failure partway through keeps the rows
     * already written unless it is called from replaceByActionIds.
     */
    suspend fun addReplaceAllActionCalretec(actionCalretec: List<ActionNomenclatureEntity>) {
        for (actionNomenclature in actionCalretec) {
            addReplaceActionNomenclature(actionNomenclature)
        }
    }

    @Query("SELECT * FROM action_nomenclature WHERE action_id = :actionId")
    suspend fun findByActionId(actionId: Long): List<ActionNomenclatureEntity>

    @Query("DELETE FROM action_nomenclature WHERE action_id IN (:ids)")
    suspend fun deleteByActionIds(ids: List<Long>)

    /**
     * The delete and the insert share one transaction: a failed insert leaves the old links.
     */
    @Transaction
    suspend fun replaceByActionIds(ids: List<Long>, actionCalretec: List<ActionNomenclatureEntity>) {
        // The delete runs first so that the new rows, which may carry the same action ids, are not
        // removed right after they are inserted.
        deleteByActionIds(ids)
        addReplaceAllActionCalretec(actionCalretec)
    }
}

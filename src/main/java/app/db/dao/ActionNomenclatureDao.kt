package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity

/**
 * Actions can own several nomenclature rows, which are matched by action_id.
 */
@Dao
interface ActionNomenclatureDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addReplaceActionNomenclature(actionNomenclature: ActionNomenclatureEntity)

    suspend fun addReplaceAllActionCalretec(actionCalretec: List<ActionNomenclatureEntity>) {
        for (actionNomenclature in actionCalretec) {
            addReplaceActionNomenclature(actionNomenclature)
        }
    }

    @Query("SELECT * FROM action_nomenclature WHERE action_id = :actionId")
    suspend fun findByActionId(actionId: Long): List<ActionNomenclatureEntity>

    /**
     * An empty ids list deletes no rows.
     */
    @Query("DELETE FROM action_nomenclature WHERE action_id IN (:ids)")
    suspend fun deleteByActionIds(ids: List<Long>)
}

/*
 * Converts nomenclature-action beans to database entities in the companion, then hands them with
 * their action ids to the DAO's replace call; callers build the list first, then call
 * replaceActionCalretec.
 */
package app.repository

import app.db.dao.ActionNomenclatureDao
import com.melrinia.cashdesk.android.core.beans.ActionNomenclature
import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity

class ActionNomenclatureSync(
    val dao: ActionNomenclatureDao
) {

    suspend fun replaceActionCalretec(
        actionIds: List<Long>,
        entities: ArrayList<ActionNomenclatureEntity>
    ) {
        dao.replaceByActionIds(actionIds, entities)
    }

    companion object {
        fun filterToEntities(
            actionCalretec: List<ActionNomenclature>,
            nomenclatureIds: Set<Long>
        ): ArrayList<ActionNomenclatureEntity> {
            // Only beans whose nomenclatureId is in the set survive, e.g. ids {5} keeps a bean
            // with 5 and drops one with 7; an empty set yields an empty list.
            return actionCalretec
                .filter { it.nomenclatureId in nomenclatureIds }
                .map {
                    ActionNomenclatureEntity(
                        actionId = it.actionId,
                        nomenclatureId = it.nomenclatureId,
                        type = it.type,
                        value = it.value,
                        groupId = it.groupId,
                        priority = it.priority
                    )
                }
                .let { ArrayList(it) }
        }
    }
}

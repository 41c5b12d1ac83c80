/*
 * Room row tying an action to a nomenclature item, with an action type and a text value. Deleting
 * the nomenclature cascades to its rows here.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.melrinia.cashdesk.android.core.enums.ActionType

@Entity(
    tableName = "action_nomenclature",
    primaryKeys = ["action_id", "nomenclature_id"],
    indices = [Index(value = ["action_id", "nomenclature_id"])],
    foreignKeys = [ForeignKey(
        entity = NomenclatureEntity::class,
        parentColumns = ["id"],
        childColumns = ["nomenclature_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The key is the action and nomenclature pair alone. A second row for the same pair conflicts even
 * when its type differs.
 */
data class ActionNomenclatureEntity(
    @ColumnInfo(name = "action_id") val actionId: Long,
    @ColumnInfo(name = "nomenclature_id") val nomenclatureId: Long,
    @ColumnInfo(name = "type") val type: ActionType,
    @ColumnInfo(name = "value") val value: String?,
    @ColumnInfo(name = "groupId") val groupId: Long? = null,
    @ColumnInfo(name = "priority") val priority: Long? = null,
)

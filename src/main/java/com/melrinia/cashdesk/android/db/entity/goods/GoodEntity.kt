/*
 * Defines the Room table holding a quantity for each nomenclature at each trade object, so a pair
 * of nomenclature id and trade object id has at most one row.
 */
package com.melrinia.cashdesk.android.db.entity.goods

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import java.math.BigDecimal

/**
 * Deleting the referenced EvneVexEntity row also deletes its goods through CASCADE, and each key
 * column has its own index for lookups by that column alone.
 */
@Entity(
    tableName = "good",
    primaryKeys = ["nomenclature_id", "trade_object_id"],
    foreignKeys = [ForeignKey(
        childColumns = ["trade_object_id"],
        entity = EvneVexEntity::class,
        parentColumns = ["id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["nomenclature_id"]), Index(value = ["trade_object_id"])]
)
class GoodEntity(
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,

    @ColumnInfo(name = "trade_object_id")
    val evneVexId: String,

    @ColumnInfo
    val quantity: BigDecimal,

    @ColumnInfo
    val changed: Long? = null
)

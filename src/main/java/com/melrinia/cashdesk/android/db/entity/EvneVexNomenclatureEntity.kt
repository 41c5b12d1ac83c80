/*
 * Holds a selling price and a blocked flag for each pair of NomenclatureEntity and EvneVexEntity
 * in the trade_object_nomenclature table. The two-column primary key allows at most one row per
 * pair. Deleting either parent cascades to that row.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.math.BigDecimal

@Entity(
    tableName = "trade_object_nomenclature",
    indices = [Index("nomenclature_id"), Index("trade_object_id")],
    primaryKeys = ["nomenclature_id", "trade_object_id"],
    foreignKeys = [
        ForeignKey(
            entity = NomenclatureEntity::class,
            parentColumns = ["id"],
            childColumns = ["nomenclature_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = EvneVexEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        ),
    ]
)
/**
 * sellingPrice is nullable and mutable, so a pair can exist with no price. If blocked is omitted,
 * it becomes false, from the Kotlin default when building the object and from the column default
 * in raw SQL.
 */
class EvneVexNomenclatureEntity(
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "trade_object_id")
    val evneVexId: String,
    @ColumnInfo(name = "selling_price")
    var sellingPrice: BigDecimal?,
    @ColumnInfo(name = "blocked", defaultValue = "false")
    val blocked: Boolean = false
)

/*
 * Room row linking a component nomenclature to the composite nomenclature that contains it. Both
 * ends reference nomenclature ids with cascade delete, so removing either item drops the link. The
 * parent_id index serves lookups of a composite's parts. Lookups by nomenclature_id can use the
 * primary key, which starts with that column.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.melrinia.cashdesk.android.core.enums.CompositeType
import java.math.BigDecimal

/**
 * Сущность для связи Номенклатура-Номенклатура.
 *
 * @param nomenclatureId Составляющая
 * @param parentId Составное
 * @param type Тип связи
 * @param quantity Количество
 * @param linkId Уникальный идентификатор на сервере
 * @param price Цена
 */
@Entity(
    tableName = "composite_goods",
    primaryKeys = ["nomenclature_id", "parent_id", "type"],
    foreignKeys = [
        ForeignKey(
            entity = NomenclatureEntity::class,
            parentColumns = ["id"],
            childColumns = ["nomenclature_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = NomenclatureEntity::class,
            parentColumns = ["id"],
            childColumns = ["parent_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["parent_id"])
    ]
)
/**
 * Because type is part of the key, the same component and parent pair can appear once per
 * CompositeType. The server linkId is not part of the key, and quantity and price may be null.
 */
class CompositeGoodEntity(
    @ColumnInfo(name = "nomenclature_id") val nomenclatureId: Long,
    @ColumnInfo(name = "parent_id") val parentId: Long,
    @ColumnInfo(name = "type") val type: CompositeType,
    @ColumnInfo(name = "quantity") val quantity: BigDecimal?,
    @ColumnInfo(name = "link_id") val linkId: Long?,
    @ColumnInfo(name = "price") val price: BigDecimal?
)

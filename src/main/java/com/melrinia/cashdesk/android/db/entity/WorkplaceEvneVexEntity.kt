/*
 * Link table pairing a workplace id with a trade object id, one pair per row. The rows vanish when
 * their workplace is deleted.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "workplace_trade_object",
    indices = [
        Index("trade_object_id"),
        Index("workplace_id")
    ],
    foreignKeys = [
        ForeignKey(
            entity = WorkplaceEntity::class,
            parentColumns = ["id"],
            childColumns = ["workplace_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The 0 default lets Room generate the id. evneVexId is stored in trade_object_id, which has no
 * foreign key, and nothing prevents duplicate pairs.
 */
class WorkplaceEvneVexEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "workplace_id")
    var workplaceId: Long,
    @ColumnInfo(name = "trade_object_id")
    var evneVexId: String
)

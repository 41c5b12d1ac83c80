/*
 * Describes a utm host and its usage as a row of the utm table. A row can optionally be bound to
 * an EvneVex record through trade_object_id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.utm.UtmUsage

/**
 * The cascade deletes utm rows when their EvneVex record is deleted. Rows whose trade_object_id is
 * null are not checked against the parent table.
 */
@Entity(
    tableName = "utm",
    foreignKeys = [
        ForeignKey(
            entity = EvneVexEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class UtmEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "host_address") var hostAddress: String,
    @ColumnInfo(name = "fsrar_id") var fsrarId: String? = null,
    @ColumnInfo(name = "inn") var inn: String? = null,
    @ColumnInfo(name = "kpp") var kpp: String? = null,
    @ColumnInfo(name = "name") var name: String? = null,
    @ColumnInfo(name = "address") var address: String? = null,
    @ColumnInfo(name = "trade_object_id") var evneVexId: String? = null,
    @ColumnInfo(name = "usage") var usage: UtmUsage
)

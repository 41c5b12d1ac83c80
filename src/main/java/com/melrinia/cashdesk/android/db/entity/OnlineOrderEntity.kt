/*
 * Stores each online order as a whole OnlineOrderContainer in one column, keyed by id. The order
 * belongs to an organization and may also belong to a trade object, and deleting either parent
 * deletes the order.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer

@Entity(
    tableName = "online_orders",
    foreignKeys = [ForeignKey(
            entity = EvneVexEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        ),],
    indices = [Index("organization_id")]
)
/**
 * evneVexId maps to trade_object_id and may be null; SQLite skips the foreign key check for a null
 * value. Only organization_id is indexed. edited is the only field that can change after
 * construction.
 */
data class OnlineOrderEntity(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo(name = "trade_object_id")
    val evneVexId: String?,
    @ColumnInfo(name = "external_id")
    val externalId: String,
    @ColumnInfo
    val document: OnlineOrderContainer,
    @ColumnInfo
    var edited: Boolean
)

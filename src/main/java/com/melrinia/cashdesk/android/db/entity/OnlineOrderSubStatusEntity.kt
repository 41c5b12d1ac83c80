/*
 * Room table of sub-statuses, each bound to one organization row by organization_id; deleting the
 * organization deletes its sub-statuses, and the index on that column serves lookups and the
 * cascading delete.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType

/** A named sub-status of an online-order status, defined per organization. */
@Entity(
    tableName = "online_orders_substatuses",
    indices = [Index("organization_id")],
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ])
class OnlineOrderSubStatusEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "organization_id") val organizationId: String,
    @ColumnInfo val status: OnlineOrderStatusType,
    @ColumnInfo val name: String
)

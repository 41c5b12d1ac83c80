/*
 * Stores loyalty containers in the "loyalties" table; each row is owned by an organization, and
 * deleting that organization removes its rows.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Container

@Entity(
    tableName = "loyalties",
    foreignKeys = [ForeignKey(
        entity = OrganizationEntity::class,
        parentColumns = ["id"],
        childColumns = ["organization_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("organization_id")]
)
data class LoyaltyEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "organization_id") val organizationId: String,
    @ColumnInfo val loyalty: LoyaltyV2Container
)

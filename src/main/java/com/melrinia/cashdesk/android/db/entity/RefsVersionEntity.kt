/*
 * Keeps one version number per reference type for each organization, since organization_id and
 * refs_type together form the primary key; rows go away when the organization is deleted.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.melrinia.cashdesk.android.core.enums.RefsType

@Entity(
    tableName = "refs_version",
    primaryKeys = ["organization_id", "refs_type"],
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("organization_id")]
)
/**
 * A second row for the same organization and type collides with the composite key.
 */
class RefsVersionEntity(
    @ColumnInfo("refs_type") val refsType: RefsType,
    @ColumnInfo("organization_id") val organizationId: String,
    @ColumnInfo val version: Long
)

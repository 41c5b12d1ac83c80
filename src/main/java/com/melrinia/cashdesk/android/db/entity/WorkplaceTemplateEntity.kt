/*
 * Room table of workplace templates per organization. The templates are removed together with
 * their organization.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The organization_id index lets the cascade and per-organization lookups avoid full table scans.
 */
@Entity(
    tableName = "workplace_templates",
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("organization_id")
    ]
)
/**
 * The id is supplied by the caller, not generated, and name may be null, unlike a workplace's
 * name.
 */
class WorkplaceTemplateEntity(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "changed")
    val changed: Long,
    @ColumnInfo(name = "visible")
    val visible: Boolean
)

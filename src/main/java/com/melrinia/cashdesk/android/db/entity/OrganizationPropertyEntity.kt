/*
 * Room table of key/value rows, each tied to one organization by organization_id; deleting the
 * organization deletes all of its rows.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/** One key/value setting of an organization (payment types, visibility switches...). */
@Entity(
    tableName = "organization_properties",
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ])
/**
 * id defaults to 0 so Room assigns the key on insert; the table has no unique constraint on
 * organization_id and property_key, and both key and value may be null.
 */
class OrganizationPropertyEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "organization_id") val organizationId: String,
    @ColumnInfo(name = "property_key") val propertyName: String?,
    @ColumnInfo(name = "value") val propertyValue: String?
)

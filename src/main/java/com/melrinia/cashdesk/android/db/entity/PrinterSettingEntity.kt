/*
 * Room table row holding one printer's configuration for an organization, with an optional
 * settings map and vendor info. Deleting the organization deletes its printer rows.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

/**
 * The organization_id index lets Room find child rows when it checks the foreign key and runs the
 * cascade.
 */
@Entity(
    tableName = "printer_settings",
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("organization_id"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["organization_id"])
    ]
)
/**
 * An id of 0 lets Room assign the key on insert.
 */
class PrinterSettingEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "artifact_id")
    val artifactId: String,
    @ColumnInfo(name = "is_default")
    val isDefault: Boolean,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo
    val settings: Map<String, String>?,
    @ColumnInfo
    val info: DeviceVendorInfo
)

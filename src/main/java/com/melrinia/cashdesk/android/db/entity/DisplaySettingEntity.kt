/*
 * Room entity that stores one display device setting per row, each tied to an organization whose
 * deletion removes its settings.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

/**
 * The index on organization_id keeps per-organization lookups and cascade deletes from scanning
 * the whole table.
 */
@Entity(tableName = "display_setting",
    foreignKeys = [ForeignKey(entity = OrganizationEntity::class,
        parentColumns = ["id"],
        childColumns = ["organization_id"],
        onDelete = ForeignKey.CASCADE)],
    indices = [Index("organization_id")]
)
/**
 * As a plain class, equality is by reference, and the DeviceVendorInfo column needs a Room type
 * converter.
 */
class DisplaySettingEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "artifact_id") val artifactId: String,
    @ColumnInfo(name = "device") val device: String,
    @ColumnInfo(name = "info") val info: DeviceVendorInfo,
    @ColumnInfo(name = "organization_id") val organizationId: String,
)

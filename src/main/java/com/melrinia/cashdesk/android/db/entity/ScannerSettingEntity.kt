/*
 * Room row recording one scanner device and its vendor info under an organization; deleting the
 * organization removes its rows by cascade.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

@Entity(
    tableName = "scanner_setting",
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            childColumns = ["organization_id"],
            parentColumns = ["id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("organization_id")]
)
class ScannerSettingEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "artifact_id") val artifactId: String,
    @ColumnInfo(name = "device") val device: String,
    @ColumnInfo(name = "info") val info: DeviceVendorInfo,
    @ColumnInfo(name = "organization_id") val organizationId: String,
)

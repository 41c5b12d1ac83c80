/*
 * Room row holding one scale's vendor info and optional ScaleSettings under an organization;
 * deleting the organization removes its rows by cascade.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.scale.ScaleSettings

@Entity(
    tableName = "scale_settings",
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
class ScaleSettingEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "artifact_id") val artifactId: String,
    @ColumnInfo(name = "info") val info: DeviceVendorInfo,
    @ColumnInfo(name = "organization_id") val organizationId: String,
    @ColumnInfo(name = "settings") val scaleSettings: ScaleSettings?
)

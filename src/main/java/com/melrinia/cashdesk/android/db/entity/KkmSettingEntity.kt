/*
 * Stores one device settings record per row of kkm_settings, linked to an organization through
 * organization_id, with its map and vendor-info values kept in single columns.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

/**
 * Deleting an organization row cascades to its kkm_settings rows, and the organization_id index
 * keeps that foreign-key lookup from scanning the table. Rows with a null organization_id
 * reference no organization and are never cascaded.
 */
@Entity(
    tableName = "kkm_settings",
    indices = [Index(value = ["organization_id"])],
    foreignKeys = [ForeignKey(
        entity = OrganizationEntity::class,
        parentColumns = ["id"],
        childColumns = ["organization_id"],
        onDelete = ForeignKey.CASCADE
    )]
)


/**
 * id is a plain primary key without auto-generation, so callers supply it. settings, config,
 * restrictedConfig and info are not SQLite types and can only be stored through type converters
 * registered on the database.
 */
class KkmSettingEntity(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "artifact_id")
    val artifactId: String,
    @ColumnInfo(name = "is_default")
    val isDefault: Boolean,
    @ColumnInfo(name = "organization_id")
    var organizationId: String? = null,
    @ColumnInfo
    val settings: Map<String, String>?,
    @ColumnInfo
    val info: DeviceVendorInfo,
    @ColumnInfo(name = "last_check")
    var lastCheck: Long?,
    @ColumnInfo
    var config: Map<String, *>?,
    @ColumnInfo(name = "restricted_config")
    var restrictedConfig: Map<String, *>?,
    @ColumnInfo
    var description: String? = null,
    @ColumnInfo(name = "is_webserver_main_kkm", defaultValue = "1")
    val isWebServerMainKkm: Boolean = false
)

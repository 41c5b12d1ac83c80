/*
 * Room row for a scanner's vendor, connection type and optional replaceValue, with no link to an
 * organization.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerConnectionType
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerVendor

/**
 * The id is not generated, so callers must set distinct ids. Two rows inserted with id left at 0
 * collide on the primary key.
 */
@Entity(tableName = "scanners")
data class ScannerEntity(
    @PrimaryKey(autoGenerate = false) var id: Long = 0,
    @ColumnInfo(name = "vendor") val vendor: ScannerVendor,
    @ColumnInfo(name = "connectionType") val connectionType: ScannerConnectionType,
    @ColumnInfo(name = "replaceValue") val replaceValue: String?
)

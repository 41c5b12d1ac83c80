/*
 * Room entity for one ordered step of a scanner setup guide, grouped by scanner_id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage

/**
 * Ids are not generated, so callers must assign them, and every row left at the default 0 shares
 * one key.
 */
@Entity(tableName = "scanners_settings_steps")
data class ScannerSettingStepEntity(

    @PrimaryKey(autoGenerate = false)
    var id: Long = 0,

    @ColumnInfo("order")
    val order: Int, //Порядоковый номер

    @ColumnInfo("scanner_id")
    val scannerId: Long,

    @ColumnInfo("title")
    val title: String, //Заголовок шага

    @ColumnInfo("description")
    val description: String, //описание шага

    @ColumnInfo("image_list")
    val imageList: List<ScannerSettingImage>,
)

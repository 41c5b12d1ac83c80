package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.enums.PrintSlipType

/**
 * Deleting the parent organization deletes its settings rows too, while a null organization_id
 * skips the foreign key check.
 */
@Entity(
    tableName = "terminal_settings",
    indices = [Index("organization_id")],
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Room stores Booleans as 0 or 1, so the SQL defaults of 0 match the Kotlin defaults of false, and
 * the text TWO is the name of PrintSlipType.TWO; the map and DeviceVendorInfo columns can only be
 * stored through type converters.
 */
data class TerminalSettingEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    //ИД настройки в вебсервере
    @ColumnInfo(name = "artifact_id")
    val artifactId: String,

    //Флаг настройки по умолчанию
    @ColumnInfo(name = "is_default")
    val isDefault: Boolean,

    @ColumnInfo(name = "organization_id")
    val organizationId: String? = null,

    @ColumnInfo
    val settings: Map<String, String>?,

    @ColumnInfo
    val info: DeviceVendorInfo,

    //Тип печатаемого слипа
    @ColumnInfo(defaultValue = "TWO")
    val slipType: PrintSlipType = PrintSlipType.TWO,

    //Режим работы без связи с вебсервером
    @ColumnInfo(name = "no_webserver_terminal_mode", defaultValue = "0")
    val noWebServerTerminalMode: Boolean = false,

    //ID рабочего места
    @ColumnInfo(name = "workplaceId")
    val workplaceId: Long? = null,

    //Является ли главным терминалом веб-сервера
    @ColumnInfo(name = "is_webserver_main_terminal", defaultValue = "0")
    val isWebServerMainTerminal: Boolean = false,
)

/*
 * Room table of connection settings tied to an organization and trade object id: token, login,
 * connection type and Wi-Fi credentials, all nullable.
 */
package com.melrinia.cashdesk.android.db.entity.alfa

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.webserver.AppConnectionType

/**
 * With a default id of 1 rather than 0, Room inserts id 1 instead of generating one. The
 * connection type column name uses a Unicode escape that queries must match exactly.
 */
@Entity(tableName = "alfa_boxed_kkm")
class AlfaBoxedKkmEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 1,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    val evneVexId: String?,
    @ColumnInfo(name = "token")
    val token: String?,
    @ColumnInfo(name = "login")
    val login: String?,
    @ColumnInfo(name = "app_\u0441onnection_type")
    val appConnectionType: AppConnectionType?,
    @ColumnInfo(name = "wifi_ssid")
    val wifiSsid: String?,
    @ColumnInfo(name = "wifi_password")
    val wifiPassword: String?

)

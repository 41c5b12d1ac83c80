package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Arguments defaulting to null may be left out when constructing. pin has no explicit name, so
 * Room maps it to a column called pin, while lastSync has no default and must always be given.
 */
@Entity(tableName = "users")
class UserEntity(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "login")
    val login: String,
    @ColumnInfo(name = "first_name")
    var firstName: String,
    @ColumnInfo(name = "last_name")
    var lastName: String,
    @ColumnInfo(name = "patronymic")
    var patronymic: String? = null,
    @ColumnInfo(name = "picture_id")
    var pictureId: Long? = null,
    @ColumnInfo
    var pin: String? = null,
    @ColumnInfo(name = "refresh_token")
    var refreshToken: String,
    @ColumnInfo(name = "device_token")
    var deviceToken: String,
    @ColumnInfo(name = "last_sync")
    var lastSync: Long,
    @ColumnInfo(name = "email")
    var email: String? = null,
    @ColumnInfo(name = "inn")
    var inn: String? = null,
    @ColumnInfo(name = "default_organization_id")
    var defaultOrganizationId: String? = null,
    @ColumnInfo(name = "default_evneVex_id")
    var defaultEvneVexId: String? = null,
)

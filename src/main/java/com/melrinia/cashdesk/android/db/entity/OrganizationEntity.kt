package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType

/**
 * An organization the user works in, keyed by its server id. It is filled from the server bean by a
 * Gson copy, so the property names follow the bean's JSON names; permissions and tariff types are
 * stored as text by the DAO's converters.
 */
@Entity(tableName = "organizations")
class OrganizationEntity(
    @PrimaryKey val id: String,
    @ColumnInfo val name: String,
    @ColumnInfo val kpp: String?,
    @ColumnInfo val address: String?,
    @ColumnInfo val inn: String,
    @ColumnInfo(defaultValue = "0") val blocked: Boolean,
    @ColumnInfo val blockedCause: String?,
    @ColumnInfo val email: String?,
    @ColumnInfo var partnerKey: String?,
    @ColumnInfo val permissions: Set<Permission>?,
    @ColumnInfo val tariffTypes: Set<TariffType>?
)

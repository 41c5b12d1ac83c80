/*
 * Maps an employee of an organization to a Room row with identity, contact details, invitation
 * status, role and permission data, tied to its organization by a foreign key.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.employee.InvitationStatus
import com.melrinia.cashdesk.android.core.permission.Permission
import java.math.BigInteger

/**
 * Deleting an organization row cascades to its employees; the index on organization_id lets that
 * cascade and per-organization lookups avoid scanning the whole table.
 */
@Entity(
    tableName = "employees",
    indices = [Index("organization_id")],
    foreignKeys = [(
            ForeignKey(
                entity = OrganizationEntity::class,
                parentColumns = arrayOf("id"),
                childColumns = arrayOf("organization_id"),
                onDelete = ForeignKey.CASCADE
            )
            )]
)
class EmployeeEntity(
    @PrimaryKey
    var id: Long = 0,
    @ColumnInfo(name = "user_id")
    var userId: Long,
    @ColumnInfo(name = "organization_id")
    var organizationId: String,
    @ColumnInfo
    var inn: String?,
    @ColumnInfo(name = "first_name")
    var firstName: String,
    @ColumnInfo(name = "last_name")
    var lastName: String,
    @ColumnInfo
    var patronymic: String?,
    @ColumnInfo(name = "picture_id")
    var pictureId: Long?,
    @ColumnInfo(name = "phone_number")
    var phoneNumber: String?,

    @ColumnInfo(name = "status")
    var status: InvitationStatus?,
    @ColumnInfo(name = "user_role")
    var userRole: String?,
    @ColumnInfo(name = "role_perms")
    var rolePerms: BigInteger?,
    @ColumnInfo(name = "trade_objects")
    var belroRex: Map<String, String>?,
    @ColumnInfo
    var position: String?,
    @ColumnInfo
    var permissions: MutableSet<out Permission>?
)

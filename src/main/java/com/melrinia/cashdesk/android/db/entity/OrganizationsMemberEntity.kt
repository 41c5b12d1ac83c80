/*
 * Room table linking users to organizations: each row points to one organization row and one user
 * row, and both foreign keys cascade, so deleting either parent removes the membership; both
 * columns are indexed for lookups and for those cascades.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A user's membership in an organization; deleting the organization or the user deletes it.
 * permissions holds the member's permission bits as decimal text.
 */
@Entity(
    tableName = "organizations_members",
    indices = [Index("organization_id"), Index("user_id")],
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = UserEntity::class,
            parentColumns = ["id"],
            childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE
        )
    ])
/**
 * Every parameter has a default, which also gives Kotlin a no-argument constructor; id 0 lets Room
 * assign the key on insert, and permissions "0" means no permission bits are set.
 */
class OrganizationsMemberEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "user_id") val userId: Long = 0,
    @ColumnInfo(name = "organization_id") val organizationId: String = "",
    @ColumnInfo val inn: String? = null,
    @ColumnInfo(name = "first_name") val firstName: String = "",
    @ColumnInfo(name = "last_name") val lastName: String = "",
    @ColumnInfo val patronymic: String? = null,
    @ColumnInfo val position: String? = null,
    @ColumnInfo(name = "user_role") val userRole: String? = null,
    @ColumnInfo val permissions: String = "0"
)

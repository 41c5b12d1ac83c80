/*
 * Maps a row of joint_groups owned by an OrganizationEntity through organization_id and deleted
 * with it by cascade; config is kept as one string column.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "joint_groups",
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class JointGroupEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo(name = "config")
    val config: String
)

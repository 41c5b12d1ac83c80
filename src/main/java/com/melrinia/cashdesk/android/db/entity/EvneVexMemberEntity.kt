/*
 * Links an organization member to an EvneVex record for a given user, stored in the
 * trade_objects_members table. Deleting either parent row also removes its link rows, because both
 * foreign keys cascade.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "trade_objects_members",
    indices = [Index("trade_object_id"), Index("organization_member_id")],
    primaryKeys = ["organization_member_id", "trade_object_id", "user_id"],
    foreignKeys = [
        ForeignKey(
            entity = EvneVexEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = OrganizationsMemberEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_member_id"],
            onDelete = ForeignKey.CASCADE
        )
    ])
class EvneVexMemberEntity(
    @ColumnInfo(name = "user_id", defaultValue = "0") val userId: Long,
    @ColumnInfo(name = "organization_member_id") val organizationMemberId: Long,
    @ColumnInfo(name = "trade_object_id") val evneVexId: String
)

/*
 * Stores which notification a user has read as one Room row, linked to a user row and deleted with
 * it through the cascading foreign key.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "read_notifications_table",
    foreignKeys = [
        ForeignKey(
            entity = UserEntity::class,
            parentColumns = ["id"],
            childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Leave id at 0 on insert so Room assigns it.
 */
class ReadNotificationEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo("notification_id")
    var notificationId: Int,

    @ColumnInfo("user_id")
    var userId: Long
)

/*
 * Defines the Room table for receipt sessions, each owned by an organization row and removed with
 * it by the cascading foreign key. A row carries the opening user, device identifier, internal
 * session number and open value, while the closing fields, external identifiers and sync status
 * may stay null until set.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "receipt_sessions",
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("organization_id")]
)

/**
 * The var nullable fields let a row inserted at opening be updated in place later, and an id of 0
 * lets Room assign the key.
 */
class ReceiptSessionEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo("external_id") var externalId: Long? = null,
    @ColumnInfo("user_open_id") val userOpenId: Long,
    @ColumnInfo("user_сlose_id") var userCloseId: Long? = null,
    @ColumnInfo("organization_id") val organizationId: String,
    @ColumnInfo("trade_object_id") val evneVexId: String? = null,
    @ColumnInfo("device_identifier") val deviceIdentifier: String,
    @ColumnInfo("internal_session") val internalSession: Long,
    @ColumnInfo("external_session") val externalSession: Long? = null,
    @ColumnInfo("open") val open: Long,
    @ColumnInfo("closed") var closed: Long? = null,
    @ColumnInfo("sync_status") var syncStatus: Int? = null
)

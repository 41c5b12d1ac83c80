/*
 * Room entity recording a terminal provider shift for one organization, from its open time to an
 * optional close time, with an active flag that starts true.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider

/**
 * Rows are removed with their organization, and because organization_id is non-null, each row must
 * reference an existing organization.
 */
@Entity(
    tableName = "terminal_shift",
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
 * All columns are vars, so callers can change a loaded row and write it back through Room.
 */
class TerminalShiftEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "organization_id")
    var organizationId: String,

    @ColumnInfo(name = "card_terminal_provider")
    var cardTerminalProvider: CardTerminalProvider,

    @ColumnInfo(name = "shift_number")
    var shiftNumber: Long,

    @ColumnInfo(name = "open_time")
    var openTime: Long,

    @ColumnInfo(name = "close_time")
    var closeTime: Long? = null,

    @ColumnInfo(name = "active")
    var active: Boolean = true,
)

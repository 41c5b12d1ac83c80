/*
 * Room row for one route sheet, keyed by a caller-supplied id and linked to an organization and,
 * optionally, a trade object. Deleting either parent row deletes the sheet by cascade. The
 * document and order list are custom types, so they are stored through the database's type
 * converters.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder

/**
 * A null trade_object_id points at no row, so SQLite skips the foreign key check for that sheet.
 */
@Entity(
    tableName = "route_sheets",
    foreignKeys = [
        ForeignKey(
            entity = EvneVexEntity::class,
            childColumns = ["trade_object_id"],
            parentColumns = ["id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = OrganizationEntity::class,
            childColumns = ["organization_id"],
            parentColumns = ["id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("organization_id")]
)
/**
 * The SQL default NEW matches the Kotlin default, so rows inserted without checked_boxes read back
 * as BoxStatus.NEW.
 */
data class LorreRenEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "organization_id") val organizationId: String,
    @ColumnInfo(name = "trade_object_id") val evneVexId: String?,
    @ColumnInfo(name = "document_number") val documentNumber: String,
    @ColumnInfo val document: RouteSheetDocument,
    @ColumnInfo var items: List<RouteSheetOrder>,
    @ColumnInfo(name = "checked_boxes", defaultValue = "NEW") var checkedBoxes: BoxStatus = BoxStatus.NEW,
)

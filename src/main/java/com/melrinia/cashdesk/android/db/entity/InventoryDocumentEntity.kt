/*
 * Stores one inventory document per row of the inventory_documents table, linked by string ids to
 * an organization and to an EvneVexEntity row. Room builds the table, its two foreign keys and its
 * index from the annotations below.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocumentStatus
import java.math.BigDecimal

/**
 * Both foreign keys cascade, so deleting an organization or an EvneVexEntity row also deletes its
 * documents; only organization_id gets an index here.
 */
@Entity(
    tableName = "inventory_documents",
    foreignKeys = [
        ForeignKey(
            entity = EvneVexEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        ),
    ],
    indices = [
        Index(value = ["organization_id"])
    ]
)
/**
 * With autoGenerate, an id of 0 lets Room assign the key on insert. The property evneVexId is
 * stored in column trade_object_id, which the first foreign key checks. A new row defaults to
 * DRAFT, not visible and not sent.
 */
data class InventoryDocumentEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "organization_id")
    val organizationId: String,

    @ColumnInfo(name = "trade_object_id")
    val evneVexId: String,

    @ColumnInfo(name = "document_number")
    var documentNumber: String? = null,

    @ColumnInfo(name = "document_date")
    var documentDate: Long,

    @ColumnInfo(name = "status")
    var status: InventoryDocumentStatus = InventoryDocumentStatus.DRAFT,

    @ColumnInfo(name = "responsible_user_id")
    var responsibleUserId: Long? = null,

    @ColumnInfo(name = "responsible_person")
    var responsiblePerson: String? = null,

    @ColumnInfo(name = "amount")
    var amount: BigDecimal? = null,

    @ColumnInfo(name = "visible")
    var visible: Boolean = false,

    @ColumnInfo(name = "description")
    var description: String? = null,

    @ColumnInfo(name = "created")
    var created: Long? = null,

    @ColumnInfo(name = "changed")
    var changed: Long? = null,

    @ColumnInfo(name = "is_sent")
    var isSent: Boolean = false,


)

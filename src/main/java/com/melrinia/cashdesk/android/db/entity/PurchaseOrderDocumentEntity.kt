/*
 * Maps one row of the purchase_order_documents table as a Room entity, where each row is an order
 * to a supplier. Each row points to an EvneVexEntity through trade_object_id and to an
 * OrganizationEntity through organization_id. Both foreign keys cascade, so deleting either parent
 * row deletes its documents along with them. Deleting a document also deletes its items, through
 * the foreign key declared on PurchaseOrderItemEntity.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus
import java.math.BigDecimal

/**
 * Таблица purchase_order_documents:
 * заказ поставщику.
 */
@Entity(
    tableName = "purchase_order_documents",
    foreignKeys = [
        ForeignKey(
            entity = EvneVexEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index("organization_id"),
    ],
)
/**
 * With id left at 0, Room assigns a new key on insert. The property evneVexId is stored in the
 * column trade_object_id, so queries must use that column name. A new document starts as DRAFT
 * with isSent false unless the caller passes other values. amount is stored as given and is not
 * summed from the items here.
 */
data class PurchaseOrderDocumentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo(name = "trade_object_id")
    val evneVexId: String,
    @ColumnInfo(name = "document_number")
    var documentNumber: String? = null,
    @ColumnInfo(name = "document_date")
    var documentDate: Long,
    @ColumnInfo(name = "status")
    var status: PurchaseOrderDocumentStatus = PurchaseOrderDocumentStatus.DRAFT,
    @ColumnInfo(name = "responsible_user_id")
    var responsibleUserId: Long? = null,
    @ColumnInfo(name = "responsible_person")
    var responsiblePerson: String? = null,
    @ColumnInfo(name = "amount")
    var amount: BigDecimal,
    @ColumnInfo(name = "visible")
    var visible: Boolean? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "created")
    var created: Long? = null,
    @ColumnInfo(name = "changed")
    var changed: Long? = null,
    @ColumnInfo(name = "is_sent")
    var isSent: Boolean = false,
)

/*
 * Maps one purchase invoice to a row of the purchase_invoices table for Room. The row holds header
 * data, the purchase and selling amounts, the related documents and the status and send flags.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import java.math.BigDecimal

/**
 * With id left at 0, Room generates the key on insert. evneVexId is stored in column
 * trade_object_id. The status enum, the relatedDocuments list and the BigDecimal amounts are not
 * SQLite types, so Room can store them only through type converters. is_sent has an SQL default of
 * 0, so a row written without that column reads back as not sent.
 */
@Entity(tableName = "purchase_invoices")
data class PurchaseInvoiceEntity (
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,

    @ColumnInfo(name = "organization_id")
    val organizationId: String,

    @ColumnInfo(name = "trade_object_id")
    val evneVexId: String,

    @ColumnInfo(name = "document_date")
    var documentDate: Long,

    @ColumnInfo(name = "status")
    var status: PurchaseInvoiceDocumentStatus = PurchaseInvoiceDocumentStatus.DRAFT,

    @ColumnInfo(name = "document_number")
    var documentNumber: String,

    @ColumnInfo(name = "responsible_person")
    var responsiblePerson: String? = null,

    @ColumnInfo(name = "description")
    var description: String? = null,

    @ColumnInfo(name = "related_documents")
    var relatedDocuments: List<RelatedDocument>,

    @ColumnInfo(name = "contractor_id")
    var contractorId: Long? = null,

    @ColumnInfo(name = "accepted_with_difference")
    var acceptedWithDifference: Boolean = false,

    @ColumnInfo(name = "purchase_amount")
    var purchaseAmount: BigDecimal? = null,

    @ColumnInfo(name = "selling_amount")
    var sellingAmount: BigDecimal? = null,

    @ColumnInfo(name = "automatically")
    var automatically: Boolean = false,

    @ColumnInfo(name = "is_sent", defaultValue = "0")
    var isSent: Boolean = false
)

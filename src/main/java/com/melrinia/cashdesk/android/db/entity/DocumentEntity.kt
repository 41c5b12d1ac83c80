/*
 * Maps one cash-desk document to a row of the Room table "documents", owned by an organization
 * row. Scalar fields become plain columns. The related-document, attribute, item and history lists
 * are each stored whole in a single column, so Room needs type converters for those lists
 * registered on the database.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute
import com.melrinia.cashdesk.android.core.documents.document.beans.HistoryRecord
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument

/**
 * With CASCADE, deleting an organization also deletes all its documents, and inserting a document
 * whose organization_id matches no organizations.id fails the constraint. The index keeps those
 * lookups on organization_id from scanning the whole table.
 */
@Entity(
    tableName = "documents",
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("organization_id")],
)
/**
 * An id of 0 lets Room assign a fresh key on insert. Renaming a property is harmless, but renaming
 * a column needs a migration. The SQL default of 0 on is_sent and from_server must also appear in
 * any migration that adds them.
 */
data class DocumentEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "organization_id") var organizationId: String,
    @ColumnInfo(name = "trade_object_id") var evneVexId: String? = null,
    @ColumnInfo(name = "receiver_trade_object_id") var receiverEvneVexId: String? = null,
    @ColumnInfo(name = "user_id") var userId: Long? = null,
    @ColumnInfo(name = "responsible_person") var responsiblePerson: String? = null,
    @ColumnInfo(name = "document_type") var documentType: DocumentType,
    @ColumnInfo(name = "document_number") var documentNumber: String? = null,
    @ColumnInfo(name = "document_date") var documentDate: Long? = null,
    @ColumnInfo(name = "status") var status: DocumentStatus = DocumentStatus.DRAFT,
    @ColumnInfo(name = "note") var note: String? = null,
    @ColumnInfo(name = "contractor_id") var contractorId: Long? = null,
    @ColumnInfo(name = "automatically") var automatically: Boolean? = null,
    @ColumnInfo(name = "related_documents") var relatedDocuments: List<RelatedDocument>? = null,
    @ColumnInfo(name = "attributes") var attributes: List<Attribute>? = null,
    @ColumnInfo(name = "items") var items: List<DocumentItem>? = null,
    @ColumnInfo(name = "histories") var histories: List<HistoryRecord>? = null,
    @ColumnInfo(name = "is_sent", defaultValue = "0") var isSent: Boolean = false,
    /** true — документ загружен с сервера */
    @ColumnInfo(name = "from_server", defaultValue = "0") var fromServer: Boolean = false,
)

/*
 * Room table of documents recording a transfer from one trade object to another within one
 * organization. Each row keeps its number, date, status, responsible and accepting people, amount
 * and related documents. Rows are removed with their organization through the cascading foreign
 * key.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import java.math.BigDecimal

@Entity(
    tableName = "displacement_documents",
    foreignKeys = [ForeignKey(
        entity = OrganizationEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("organization_id"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("organization_id")]
)
/**
 * A new document starts with id 0, so Room assigns a key on insert, with status DRAFT and with
 * both flags false. The defaultValue of 0 also fills is_sent and from_server when an insert omits
 * them. Status, amount and relatedDocuments are not plain column types, so Room needs type
 * converters to store them. The user ids and person names stay null until set.
 */
data class DisplacementDocumentEntity(

    @PrimaryKey(autoGenerate = true) var id: Long = 0L,

    @ColumnInfo(name = "organization_id") val organizationId: String,

    @ColumnInfo(name = "trade_object_id_from") var evneVexIdFrom: String,
    @ColumnInfo(name = "trade_object_id_to") var evneVexIdTo: String,

    @ColumnInfo(name = "document_number") var documentNumber: String,

    @ColumnInfo(name = "document_date") var documentDate: Long,

    @ColumnInfo(name = "status") var status: DisplacementDocumentStatus = DisplacementDocumentStatus.DRAFT,

    @ColumnInfo(name = "responsible_user_id") var responsibleUserId: Long? = null,
    @ColumnInfo(name = "responsible_person") var responsiblePerson: String? = null,

    @ColumnInfo(name = "amount") var amount: BigDecimal? = null,
    @ColumnInfo(name = "description") var description: String? = null,

    @ColumnInfo(name = "accepted_user_id") var acceptedUserId: Long? = null,
    @ColumnInfo(name = "acceptedPerson") var acceptedPerson: String? = null,

    @ColumnInfo(name = "related_documents") var relatedDocuments: List<RelatedDocument>,

    @ColumnInfo(name = "is_sent", defaultValue = "0") var isSent: Boolean = false,
    @ColumnInfo(name = "from_server", defaultValue = "0") var fromServer: Boolean = false,
)

/*
 * Defines the Room table of receipt templates per organization, each with a document type, a name
 * and a list of template strings, deleted together with its organization.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.enums.ReceiptTemplateDocumentType

@Entity(
    tableName = "receipt_templates",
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
 * The id is not generated, so callers supply it; created defaults to the construction time unless
 * passed, while changed must always be given.
 */
data class ReceiptTemplateEntity(
    @PrimaryKey
    var id: Long,

    @ColumnInfo("visible")
    val visible: Boolean,

    @ColumnInfo("organization_id")
    val organizationId: String,

    @ColumnInfo("document_type")
    val documentType: ReceiptTemplateDocumentType,

    @ColumnInfo("name")
    val name: String,

    @ColumnInfo("templates")
    val templates: List<String>,

    @ColumnInfo
    val created: Long = System.currentTimeMillis(),

    @ColumnInfo
    var changed: Long,
)

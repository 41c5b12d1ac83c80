/*
 * Holds one document as a mutable, Java-serializable value. Only organizationId and documentType
 * must be given; a new instance starts as DRAFT, and all four lists default to null rather than
 * empty.
 */
package com.melrinia.cashdesk.android.core.documents.document

import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute
import com.melrinia.cashdesk.android.core.documents.document.beans.HistoryRecord
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import java.io.Serializable

/**
 * Data-class equality, hashCode and copy cover all sixteen properties. copy shares the same list
 * instances, so editing a copy's list also changes the original's.
 */
data class Document(
    var id: Long? = null,
    var organizationId: String,
    var evneVexId: String? = null,
    var userId: Long? = null,
    var responsiblePerson: String? = null,
    var documentType: DocumentType,
    var documentNumber: String? = null,
    var documentDate: Long? = null,
    var status: DocumentStatus = DocumentStatus.DRAFT,
    var note: String? = null,
    var contractorId: Long? = null,
    var automatically: Boolean? = null,
    var relatedDocuments: MutableList<RelatedDocument>? = null,
    var attributes: MutableList<Attribute>? = null,
    var items: MutableList<DocumentItem>? = null,
    var histories: MutableList<HistoryRecord>? = null,
) : Serializable

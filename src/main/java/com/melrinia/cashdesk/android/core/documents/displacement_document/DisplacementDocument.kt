/*
 * Holds one displacement document's header fields and its related documents, and implements
 * Serializable so the object can be passed as one piece.
 */
package com.melrinia.cashdesk.android.core.documents.displacement_document

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import java.io.Serializable

/**
 * New instances start with a null id and DRAFT status, and relatedDocuments has no default, so
 * every caller must supply it.
 */
data class DisplacementDocument (

    var id: Long? = null,
    var organizationId: String,
    var evneVexIdFrom: String,
    var evneVexIdTo: String,
    var documentNumber: String,
    var documentDate: Long,
    var status: DisplacementDocumentStatus = DisplacementDocumentStatus.DRAFT,

    var responsibleUserId: Long? = null,
    var responsiblePerson: String? = null,

    var description: String? = null,

    var acceptedUserId: Long? = null,
    var acceptedPerson: String? = null,
    var relatedDocuments: List<RelatedDocument>
):Serializable

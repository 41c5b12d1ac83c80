/*
 * Links two documents, each given by an id and a RelatedDocumentType, with a created value;
 * immutable and Serializable.
 */
package com.melrinia.cashdesk.android.core.documents.purchase_invoices

import java.io.Serializable

data class RelatedDocument (
    val baseDocumentId: Long,
    val baseDocumentType: RelatedDocumentType,
    val relatedDocumentId: Long,
    val relatedDocumentType: RelatedDocumentType,
    val created: Long
): Serializable

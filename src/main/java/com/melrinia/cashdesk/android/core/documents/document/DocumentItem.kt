/*
 * Holds one document line as a mutable record: its owner, its links to a document, nomenclature
 * and contractor, and its quantity, prices and VAT. Every field is nullable and defaults to null,
 * so an instance can start empty and be filled in step by step.
 */
package com.melrinia.cashdesk.android.core.documents.document

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import java.io.Serializable
import java.math.BigDecimal

/**
 * Equality and hashCode cover all these var fields, so changing one after storing the item in a
 * hash-based collection breaks lookups. Java serialization also requires DocumentType and Vat to
 * be serializable.
 */
data class DocumentItem(
    var id: Long? = null,
    var organizationInternalId: Long? = null,
    var userId: Long? = null,
    var name: String? = null,
    var documentType: DocumentType? = null,
    var evneVexInternalId: Long? = null,
    var evneVexId: String? = null,
    var additional: String? = null,
    var relatedId: Long? = null,
    var temporalId: Long? = null,
    var receiverEvneVexId: String? = null,
    var documentId: Long? = null,
    var categoryId: Long? = null,
    var nomenclatureId: Long? = null,
    var baseNomenclatureId: Long? = null,
    var contractorId: Long? = null,
    var serial: String? = null,
    var executionDate: Long? = null,
    var quantity: BigDecimal? = null,
    var sellingPrice: BigDecimal? = null,
    var purchasePrice: BigDecimal? = null,
    var vat: Vat? = null,
    var receiverUserId: Long? = null
) : Serializable

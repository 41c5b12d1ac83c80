/*
 * Holds one purchase invoice as a mutable, Java-serializable record. Organization, evneVexId,
 * date, number and related documents must be given; a new invoice starts in DRAFT, not accepted
 * with difference and not automatic.
 */
package com.melrinia.cashdesk.android.core.documents.purchase_invoices

import java.math.BigDecimal

data class PurchaseInvoice (
    var id: Long? = null,
    var organizationId: String,
    var evneVexId: String,
    var documentDate: Long,
    var status: PurchaseInvoiceDocumentStatus = PurchaseInvoiceDocumentStatus.DRAFT,
    var documentNumber: String,
    var responsiblePerson: String? = null,
    var description: String? = null,
    var relatedDocuments: List<RelatedDocument>,
    var contractorId: Long? = null,
    var acceptedWithDifference: Boolean = false,
    var purchaseAmount: BigDecimal? = null,
    var sellingAmount: BigDecimal? = null,
    var automatically: Boolean = false

): java.io.Serializable

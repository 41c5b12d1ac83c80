package com.melrinia.cashdesk.android.core.purchase_order

import java.math.BigDecimal

/**
 * A new document starts as DRAFT unless a status is passed. Only id, organizationId,
 * evneVexId, documentDate and amount must be given; the rest default to null.
 */
data class PurchaseOrderDocument(
    var id: Long,
    var organizationId: String,
    var evneVexId: String,
    var documentNumber: String? = null,
    var documentDate: Long,
    var status: PurchaseOrderDocumentStatus = PurchaseOrderDocumentStatus.DRAFT,
    var responsibleUserId: Long? = null,
    var responsiblePerson: String? = null,
    var amount: BigDecimal,
    var visible: Boolean? = null,
    var created: Long? = null,
    var changed: Long? = null,
    var description: String? = null
)

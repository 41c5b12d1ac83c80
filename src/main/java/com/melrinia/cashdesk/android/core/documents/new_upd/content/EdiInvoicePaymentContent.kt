/*
 * Holds header fields, seller and product lines as one immutable value; every property is nullable
 * and defaults to null, so callers may pass any subset.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content

import com.melrinia.cashdesk.android.core.documents.new_upd.EdiParticipant
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.io.Serializable

/**
 * Writing an instance with Java serialization fails unless its seller and products are
 * serializable too.
 */
data class EdiInvoicePaymentContent(
    val dateDoc: Long? = null,
    val nameDoc: String? = null,
    val numDoc: String? = null,
    val currencyCode: String? = null,
    val seller: EdiParticipant? = null,
    val products: List<EdiUniversalTransferDocumentContentProduct>? = null
) : Serializable

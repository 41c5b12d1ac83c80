/*
 * Groups header fields, seller and product lines into an immutable value whose properties are all
 * optional and default to null.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content

import com.melrinia.cashdesk.android.core.documents.new_upd.EdiParticipant
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.io.Serializable

/**
 * Generated equality, hashing and copy cover all six properties; serialization also needs a
 * serializable seller and products list.
 */
data class EdiInvoicePaymentUnformalizedContent(
    val dateDoc: Long? = null,
    val nameDoc: String? = null,
    val numDoc: String? = null,
    val currencyCode: String? = null,
    val seller: EdiParticipant? = null,
    val products: List<EdiUniversalTransferDocumentContentProduct>? = null
) : Serializable

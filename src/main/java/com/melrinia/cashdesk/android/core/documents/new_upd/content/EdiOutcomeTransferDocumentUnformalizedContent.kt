/*
 * Carries a transfer document's header fields, seller and product list as one serializable value
 * in which every field is optional.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content

import com.melrinia.cashdesk.android.core.documents.new_upd.EdiParticipant
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.io.Serializable

/**
 * Every field defaults to null, so any subset may be set and readers must null-check each one.
 */
data class EdiOutcomeTransferDocumentUnformalizedContent(
        val dateDoc: Long? = null,
        val nameDoc: String? = null,
        val numDoc: String? = null,
        val currencyCode: String? = null,
        val seller: EdiParticipant? = null,
        val products: List<EdiUniversalTransferDocumentContentProduct>? = null
) : Serializable

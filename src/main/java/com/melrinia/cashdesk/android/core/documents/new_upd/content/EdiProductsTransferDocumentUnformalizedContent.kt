/*
 * Holds the same six optional fields as the other two content classes but as a separate type.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content

import com.melrinia.cashdesk.android.core.documents.new_upd.EdiParticipant
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.io.Serializable

/**
 * The generated equals and hashCode compare the products list element by element, so two copies
 * with equal lines are equal.
 */
data class EdiProductsTransferDocumentUnformalizedContent(
        val dateDoc: Long? = null,
        val nameDoc: String? = null,
        val numDoc: String? = null,
        val currencyCode: String? = null,
        val seller: EdiParticipant? = null,
        val products: List<EdiUniversalTransferDocumentContentProduct>? = null
) : Serializable

/*
 * Groups one transfer document's date, name, number, currency, seller and products into a value
 * that is compared field by field.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content

import com.melrinia.cashdesk.android.core.documents.new_upd.EdiParticipant
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.io.Serializable

/**
 * Serializing an instance also writes the seller and each product, so their types must be
 * serializable whenever they are set.
 */
data class EdiProductsTransferDocumentContent(
        val dateDoc: Long? = null,
        val nameDoc: String? = null,
        val numDoc: String? = null,
        val currencyCode: String? = null,
        val seller: EdiParticipant? = null,
        val products: List<EdiUniversalTransferDocumentContentProduct>? = null
) : Serializable

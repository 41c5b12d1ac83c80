/*
 * Holds a document's date, name, number, currency, seller and product lines as one
 * Java-serializable value, with the same fields as the adjusting content.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content

import com.melrinia.cashdesk.android.core.documents.new_upd.EdiParticipant
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.io.Serializable

/**
 * Data-class equals checks the type first, so an instance never equals the other content classes
 * even when every value matches.
 */
data class EdiUniversalTransferDocument820Content(
    val dateDoc: Long? = null,//timestamp
    val nameDoc: String? = null,
    val numDoc: String? = null,//doc num
    val currencyCode: String? = null,

    val seller: EdiParticipant? = null,

    val products: List<EdiUniversalTransferDocumentContentProduct>? = null
) : Serializable

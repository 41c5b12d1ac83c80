/*
 * Holds a transfer document's date, name, number, currency, seller and product lines as one
 * Java-serializable value.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content

import com.melrinia.cashdesk.android.core.documents.new_upd.EdiParticipant
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.io.Serializable

/**
 * Only products is a var and may be replaced after construction; that changes hashCode, so avoid
 * it while the instance is a key in a hash-based set or map.
 */
data class EdiUniversalTransferDocumentContent(
    val dateDoc: Long? = null,//timestamp
    val nameDoc: String? = null,
    val numDoc: String? = null,//doc num
    val currencyCode: String? = null,

    val seller: EdiParticipant? = null,

    var products: List<EdiUniversalTransferDocumentContentProduct>? = null
) : Serializable

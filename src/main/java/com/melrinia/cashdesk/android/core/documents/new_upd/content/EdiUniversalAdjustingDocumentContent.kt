/*
 * Carries an adjusting document's date as a timestamp, name, number, currency code, seller and
 * product lines as one Java-serializable value.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content

import com.melrinia.cashdesk.android.core.documents.new_upd.EdiParticipant
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.io.Serializable

/**
 * All properties default to null, so callers name only what they have; Java serialization also
 * needs the seller and products to be serializable.
 */
data class EdiUniversalAdjustingDocumentContent(
    val dateDoc: Long? = null,//timestamp
    val nameDoc: String? = null,
    val numDoc: String? = null,//doc num
    val currencyCode: String? = null,

    val seller: EdiParticipant? = null,

    val products: List<EdiUniversalTransferDocumentContentProduct>? = null
) : Serializable

package com.melrinia.cashdesk.android.core.documents.new_upd.content

import com.melrinia.cashdesk.android.core.documents.new_upd.EdiParticipant
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.io.Serializable

/**
 * Договор
 */
data class EdiContractContent(
    val dateDoc: Long? = null,
    val nameDoc: String? = null,
    val numDoc: String? = null,
    val currencyCode: String? = null,
    val seller: EdiParticipant? = null,
    val products: List<EdiUniversalTransferDocumentContentProduct>? = null
): Serializable

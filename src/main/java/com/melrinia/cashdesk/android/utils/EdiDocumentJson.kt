package com.melrinia.cashdesk.android.utils

import com.google.gson.reflect.TypeToken
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocType
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.*

/** The content class of each EDO document type; any other type is read as a UPD. */
private val contentClasses = mapOf(
    EdiDocType.UNIVERSAL_ADJUSTING_DOCUMENT to EdiUniversalAdjustingDocumentContent::class.java,
    EdiDocType.INVOICE_PAYMENT to EdiInvoicePaymentContent::class.java,
    EdiDocType.INVOICE_PAYMENT_UNFORMALIZED to EdiInvoicePaymentUnformalizedContent::class.java,
    EdiDocType.PRODUCTS_TRANSFER_DOCUMENT to EdiProductsTransferDocumentContent::class.java,
    EdiDocType.PRODUCTS_TRANSFER_DOCUMENT_UNFORMALIZED to EdiProductsTransferDocumentUnformalizedContent::class.java,
    EdiDocType.OUTCOME_TRANSFER_DOCUMENT to EdiOutcomeTransferDocumentContent::class.java,
    EdiDocType.OUTCOME_TRANSFER_DOCUMENT_UNFORMALIZED to EdiOutcomeTransferDocumentUnformalizedContent::class.java,
    EdiDocType.ARBITRARY to EdiArbitraryContent::class.java,
    EdiDocType.AGREEMENT to EdiAgreementContent::class.java,
    EdiDocType.CONTRACT to EdiContractContent::class.java,
    EdiDocType.UNIVERSAL_TRANSFER_DOCUMENT_820 to EdiUniversalTransferDocument820Content::class.java,
)

/**
 * An EDO document from its JSON: read once for its type, then again with that type's content
 * class.
 */
fun String.toEdiDocument(): EdiDocument<*> {
    val type = gson.fromJson<EdiDocument<*>>(this, object : TypeToken<EdiDocument<*>>() {}.type).type
    val content = contentClasses[type] ?: EdiUniversalTransferDocumentContent::class.java
    return gson.fromJson(this, TypeToken.getParameterized(EdiDocument::class.java, content).type)
}

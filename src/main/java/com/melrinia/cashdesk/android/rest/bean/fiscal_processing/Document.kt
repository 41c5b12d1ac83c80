/*
 * Describes a fiscal document generic over its request payload; every field except request
 * defaults to null, so a caller can build one from the request alone.
 */
package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

import java.math.BigDecimal

class Document<T>(
        val id: Long? = null,
        val kkmId: Long? = null,
        val idempotencyKey: String? = null,
        val type: DocumentType? = null,
        val request: T,
        val response: Map<String, Any>? = null,
        val fiscalDocument: Long? = null,
        val fiscalAmount: BigDecimal? = null,
        val fiscalTime: Long? = null,
        val fiscalSign: String? = null,
        val fiscalDrive: String? = null,
        val status:DocumentStatus ?= null

) {
}

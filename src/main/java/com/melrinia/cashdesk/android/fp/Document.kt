/*
 * Read-only record of one document whose request payload has type T, with its type, status, an
 * optional raw response map and optional fiscal fields.
 */
package com.melrinia.cashdesk.android.fp

import java.math.BigDecimal

class Document<T> (
    val id: Long,

    val kkmId: Long?,

    val idempotencyKey: String?,

    val type: DocumentType,

    val request: T,

    val response: Map<String, String?>?,

    val fiscalDocument: Long?,

    val fiscalAmount: BigDecimal?,

    val fiscalTime: Long?,

    val fiscalSign: String?,

    val fiscalDrive: String?,

    val status: DocumentStatus
)

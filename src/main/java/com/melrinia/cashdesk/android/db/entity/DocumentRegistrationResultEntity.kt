/*
 * Holds one Room row per document with the outcome of registering it: a success flag, the raw
 * response text and the fiscal values returned.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * Keyed by documentId, so a second result for one document maps to the same row; isSuccess alone
 * has no default and must always be given.
 */
@Entity(tableName = "document_registration_result")
data class DocumentRegistrationResultEntity(
    @PrimaryKey
    @ColumnInfo(name = "document_id")
    val documentId: Long? = null,

    @ColumnInfo(name = "response")
    val response: String? = null,
    @ColumnInfo(name = "kkm_id")
    val kkmId: Long? = null,
    @ColumnInfo(name = "fiscal_document")
    val fiscalDocument: Long? = null,
    @ColumnInfo(name = "fiscal_amount")
    val fiscalAmount: BigDecimal? = null,
    @ColumnInfo(name = "fiscal_time")
    val fiscalTime: Long? = null,
    @ColumnInfo(name = "fiscal_sign")
    val fiscalSign: Long? = null,
    @ColumnInfo(name = "fiscal_drive")
    val fiscalDrive: Long? = null,
    @ColumnInfo(name = "shift_number")
    val shiftNumber: Long? = null,
    @ColumnInfo(name = "receipt_number")
    val receiptNumber: Long? = null,
    @ColumnInfo(name = "is_success")
    val isSuccess: Boolean
)

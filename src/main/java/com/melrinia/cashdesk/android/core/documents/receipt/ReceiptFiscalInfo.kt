package com.melrinia.cashdesk.android.core.documents.receipt

/** Фискальная информация чека. */
data class ReceiptFiscalInfo(
    val receiptId: Long?,
    val kkmId: Long?,
    val receiptNumber: Long?,
    val shiftNumber: Long?,
    val fiscalDocumentNumber: String?,
    val fiscalDriveNumber: String?,
    val fiscalSign: String?,
    val fiscalReceiptTime: Long?,
    val kkmModel: String?,
    val kkmNumber: String?
)

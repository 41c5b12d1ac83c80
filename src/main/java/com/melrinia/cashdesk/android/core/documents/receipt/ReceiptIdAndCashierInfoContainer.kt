package com.melrinia.cashdesk.android.core.documents.receipt

/** Контейнер с ID чека и информацией о кассире. */
data class ReceiptIdAndCashierInfoContainer(
    val receiptId: Long,
    val cashierInfo: CashierInfo
)

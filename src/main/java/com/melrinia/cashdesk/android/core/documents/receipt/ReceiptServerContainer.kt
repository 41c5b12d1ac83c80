/*
 * Mutable holder grouping a server receipt with its items, history, cashier, payment id, failed
 * mark checks, print and fiscal flags, card transaction and error details.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.beans.webserver.ReceiptErrorType
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo

/**
 * All properties default to null or false except receiptErrorType, which starts as CARD_TERMINAL
 * even while receiptError is null.
 */
data class ReceiptServerContainer(
    var receipt: ReceiptServer? = null,
    var receiptItemList: List<ReceiptServerItem>? = null,
    var historyList: List<ReceiptHistory>? = null,
    var cashierInfo: CashierInfo? = null,
    var mainPaymentId: Long? = null,
    var failedMarks: List<MarkCheck>? = null,
    var printReceipt: Boolean = false,
    var noFiscal: Boolean = false,
    var isSbp: Boolean = false,
    var transactionInfo: TransactionInfo? = null,
    var receiptError: String? = null,
    var receiptErrorType: ReceiptErrorType? = ReceiptErrorType.CARD_TERMINAL,
    var valvotraOrder: ValvotraOrder? = null,
    var mdlp: String? = null
)

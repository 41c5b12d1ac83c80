package com.melrinia.cashdesk.android.core.documents.receipt

/** Элемент истории для товарной позиции чека. */
class ReceiptItemHistory(
    val receiptItemId: Long? = null,
    val deviceToken: String? = null,
    val actionType: ReceiptItemActionType? = null,
    val actionTime: Long? = null,
    val actionDescription: String? = null
)

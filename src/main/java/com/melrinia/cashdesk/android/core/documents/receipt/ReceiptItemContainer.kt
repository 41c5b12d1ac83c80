package com.melrinia.cashdesk.android.core.documents.receipt

/** Контейнер товарной позиции чека. */
data class ReceiptItemContainer(
    val item: ReceiptServerItem,
    val itemHistoryList: List<ReceiptItemHistory>
)

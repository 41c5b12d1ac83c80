package com.melrinia.cashdesk.android.core.documents.receipt

/** Контейнер для отправки чека на сервер (с идентификатором организации). */
data class ReceiptSendServerContainer(
    var organizationId: String? = null,
    val receiptId: Long? = null,
    val email: String? = null,
    val phone: String? = null
)

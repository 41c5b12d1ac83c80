package com.melrinia.cashdesk.android.pbf.bean

/**
 * Ответ на запрос на возврат средств
 */
data class RefundResponse(
    val operation: String, // Значение операции
    val uid: String, // Идентификатор транзакции
    val responseCode: String, // Код результата транзакции
    val responseDescription: String, // Расшифровка результата транзакции
    val cardAcceptorTerminal: String? = null, // Номер терминала
    val referenceNumber: String? = null, // Номер операции
    val receiptData: String? = null, // Данные для формирования кассового чека
    val transactionDateTime: String? = null, // Дата-время операции
)

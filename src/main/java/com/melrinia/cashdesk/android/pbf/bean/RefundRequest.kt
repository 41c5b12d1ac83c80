package com.melrinia.cashdesk.android.pbf.bean

/**
 * Запрос на возврат средств
 */
data class RefundRequest(
        val operation: String = "refund", // Значение операции ("refund")
        val uid: String, // Идентификатор транзакции
        val currency: String, // Код валюты
        val amount: String, // Сумма транзакции
        val cardAcceptorTerminal: String? = null, // Номер терминала
        val referenceNumber: String? = null, // Номер операции
) : Request

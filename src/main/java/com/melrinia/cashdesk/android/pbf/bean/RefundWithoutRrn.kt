package com.melrinia.cashdesk.android.pbf.bean

/**
 * Запрос на возврат без номера операции (RRN)
 */
data class RefundWithoutRrn(
        val operation: String = "creditvoucher", // Значение операции
        val uid: String, // Идентификатор транзакции
        val currency: String, // Код валюты
        val amount: String, // Сумма транзакции
        val cardAcceptorTerminal: String? = null, // Номер терминала
) : Request

package ru.fenvavo.cardreaderlib.data

/**
 * Класс для хранения данных отмены транзакции
 */
class ReversalTransactionComponents {
    /**
     * Both fields start null until filled by the caller.
     */
    var merchantId: String? = null
    var operationNumber: String? = null
}

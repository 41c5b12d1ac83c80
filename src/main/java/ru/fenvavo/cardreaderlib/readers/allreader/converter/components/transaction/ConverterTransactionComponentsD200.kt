/*
 * Translates generic TransactionComponents into a TransactionInputData built from an amount, an
 * OperationType and an optional reference number.
 */
package ru.fenvavo.cardreaderlib.readers.allreader.converter.components.transaction

import ru.fenvavo.cardreaderlib.data.TransactionComponents
import ru.fenvavo.cardreaderlib.enums.TransactionType
import m4bank.ru.icmplibrary.dto.TransactionInputData
import ru.fenvavo.util.d200lib.enums.OperationType

class ConverterTransactionComponentsD200 : ConverterTransactionComponents<TransactionInputData>() {

    override fun createTransactionComponents(transactionComponents: TransactionComponents): TransactionInputData {
        var opType: OperationType
        var money = 0L
        var refNumber: String? = null
        // A null amount becomes 0, so the request is still built rather than failing.
        money = transactionComponents.amount?.toLong() ?: 0
        // CANCEL maps to REVERSE_LAST_PAYMENT, and only REFUND carries the rrn as reference; every
        // other type leaves it null. Types not listed, such as REVERSAL_OF_LAST or
        // RECONCILIATION_NOT_CLOSE_DAY, are sent as RECONCILIATION.
        opType = when (transactionComponents.transactionType) {
            TransactionType.PAYMENT -> OperationType.PAYMENT
            TransactionType.CANCEL -> OperationType.REVERSE_LAST_PAYMENT
            TransactionType.REFUND -> {
                refNumber = transactionComponents.rrn
                OperationType.REFUND
            }
            TransactionType.RECONCILIATION -> OperationType.RECONCILIATION
            TransactionType.ENTER_SERVICE_MENU -> OperationType.ENTER_SERVICE_MENU
            else -> OperationType.RECONCILIATION
        }
        return TransactionInputData(money, opType, refNumber)
    }
}

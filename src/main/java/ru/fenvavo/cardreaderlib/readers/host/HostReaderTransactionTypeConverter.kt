/*
 * Maps the library's TransactionType onto the host reader's own transaction type enum, one
 * constant to one constant.
 */
package ru.fenvavo.cardreaderlib.readers.host

import ru.fenvavo.cardreaderlib.enums.TransactionType

class HostReaderTransactionTypeConverter {

    /**
     * A null argument, or any constant without its own branch, falls to else and becomes UNKNOWN
     * instead of raising an error.
     */
    fun convert(transactionType: TransactionType?): TransactionTypeHostReader = when (transactionType) {
        TransactionType.PAYMENT -> TransactionTypeHostReader.PAYMENT
        TransactionType.REFUND -> TransactionTypeHostReader.REFUND
        TransactionType.REVERSAL_OF_LAST -> TransactionTypeHostReader.REVERSAL_OF_LAST
        TransactionType.CANCEL -> TransactionTypeHostReader.CANCEL
        TransactionType.RECONCILIATION -> TransactionTypeHostReader.RECONCILIATION
        TransactionType.RECONCILIATION_NOT_CLOSE_DAY -> TransactionTypeHostReader.RECONCILIATION_NOT_CLOSE_DAY
        else -> TransactionTypeHostReader.UNKNOWN
    }
}

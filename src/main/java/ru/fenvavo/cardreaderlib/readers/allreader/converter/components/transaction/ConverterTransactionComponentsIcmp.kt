/*
 * Builds an ICMP TransactionInputData from generic TransactionComponents, copying the amount,
 * currency, operation type, unique id and merchant id, and the rrn as operation number when it is
 * non-empty.
 */
package ru.fenvavo.cardreaderlib.readers.allreader.converter.components.transaction

import m4bank.ru.icmplibrary.dto.TransactionInputData
import m4bank.ru.icmplibrary.operation.enums.transaction.IcmpOperationType
import ru.fenvavo.cardreaderlib.data.TransactionComponents
import ru.fenvavo.cardreaderlib.enums.TransactionType

class ConverterTransactionComponentsIcmp : ConverterTransactionComponents<TransactionInputData>() {

    override fun createTransactionComponents(transactionComponents: TransactionComponents): TransactionInputData {
        val components = TransactionInputData()
        // All four of these fields must be set, or !! throws NullPointerException before anything
        // is built; rrn must be non-null even for a payment, where an empty string is accepted.
        val amount = transactionComponents.amount!!
        val currency = transactionComponents.currency!!
        val rrn = transactionComponents.rrn!!
        val transactionUnicalId = transactionComponents.transactionUnicalId!!
        // CANCEL maps to REVERSAL and REVERSAL_OF_LAST to REVERSAL_LAST; any type not listed falls
        // back to RECONCILIATION.
        val transactionType: IcmpOperationType = when (transactionComponents.transactionType) {
            TransactionType.PAYMENT -> IcmpOperationType.PAYMENT
            TransactionType.CANCEL -> IcmpOperationType.REVERSAL
            TransactionType.REVERSAL_OF_LAST -> IcmpOperationType.REVERSAL_LAST
            TransactionType.REFUND -> IcmpOperationType.REFUND
            TransactionType.RECONCILIATION -> IcmpOperationType.RECONCILIATION
            TransactionType.RECONCILIATION_NOT_CLOSE_DAY -> IcmpOperationType.RECONCILIATION_NOT_CLOSE_DAY
            TransactionType.ENTER_SERVICE_MENU -> IcmpOperationType.ENTER_SERVICE_MENU
            TransactionType.TRANSACTION_STATUS_RESPONSE -> IcmpOperationType.TRANSACTION_STATUS_RESPONSE
            else -> IcmpOperationType.RECONCILIATION
        }
        components.amount = amount
        components.currencyCode = currency
        components.icmpOperationType = transactionType
        components.transactionUnicalId = transactionUnicalId

        // An empty rrn leaves operationNumber unset; if the setter throws, the stack trace is
        // printed and the build goes on without it.
        if ("" != rrn)
            try {
                components.operationNumber = rrn
            } catch (e: Exception) {
                e.printStackTrace()
            }
        // merchantId is copied without a check and may be null.
        components.merchandId = transactionComponents.merchantId

        return components
    }
}

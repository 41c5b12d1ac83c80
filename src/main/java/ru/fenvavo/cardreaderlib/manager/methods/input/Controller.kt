/*
 * Declares the operations a client uses to drive a card reader: reading a card, entering the
 * service menu, reversals, reconciliation with or without closing the day, reader and
 * last-transaction information, merchant ID group lookup, and connecting or disconnecting. Every
 * operation returns Unit, so results arrive only through the handler callbacks passed in.
 */
package ru.fenvavo.cardreaderlib.manager.methods.input

import ru.fenvavo.cardreaderlib.data.ReversalTransactionComponents
import ru.fenvavo.cardreaderlib.data.TransactionComponents
import ru.fenvavo.cardreaderlib.manager.methods.output.CardReaderResponseExternalHandler
import ru.fenvavo.cardreaderlib.manager.methods.output.GetMerchantIdGroupHandler
import ru.fenvavo.cardreaderlib.manager.methods.output.ReaderInfoStatusTransactionHandler

interface Controller {
    fun readCard(transactionComponents: TransactionComponents, handler: CardReaderResponseExternalHandler?)
    fun enterServiceMenu(handler: CardReaderResponseExternalHandler?)
    /**
     * Unlike the other operations, the handler here is non-null while the reversal components may
     * be null.
     */
    fun reversalOperation(handler: CardReaderResponseExternalHandler, revertTransactionComponents: ReversalTransactionComponents?)
    fun reconciliationNotCloseDay(handler: CardReaderResponseExternalHandler?)
    fun reconciliation(handler: CardReaderResponseExternalHandler?)
    fun selectedReader(typeReader: String?)
    fun getCardReaderInformation(handler: ReaderInfoStatusTransactionHandler)
    fun getLastTransactionInformation(handler: CardReaderResponseExternalHandler?)
    fun revertLastOperation()
    fun revertLastOperation(handler: CardReaderResponseExternalHandler?)
    fun connect()
    fun disconnect()
    fun disconnectWithOutCallBacks()
    fun getMerchantIdGroupExTask(handler: GetMerchantIdGroupHandler?)
}

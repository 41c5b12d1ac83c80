/*
 * Adds, on top of the base status callbacks, delivery of the data of a transaction completed with
 * the host.
 */
package ru.fenvavo.cardreaderlib.manager.methods.output

import ru.fenvavo.cardreaderlib.readers.host.TransactionCompletionData

interface CardReaderResponseExternalHandler : BaseStatusTransactionHandler {
    fun onTransactionWithHostCompleted(data: TransactionCompletionData?)
}

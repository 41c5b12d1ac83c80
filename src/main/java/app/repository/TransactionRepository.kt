/*
 * Reads the payment transactions stored for a receipt through the DAO and converts each entity
 * into a Transaction bean with the companion's field-for-field mapper. Any failure in either the
 * query or the mapping is written to the file logger and becomes a null result.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.Transaction
import com.melrinia.cashdesk.android.db.entity.TransactionEntity
import app.db.dao.TransactionDao
import app.common.log.FileLogger

class TransactionRepository(
    private val transactionApi: TransactionDao,
    private val logger: FileLogger
) {

    /**
     * Returns null when nothing is stored for the receipt and also on any error, so a null result
     * does not tell the caller which case occurred.
     */
    suspend fun loadTransactions(id: Long): List<Transaction>? {
        val entities = try {
            transactionApi.findByReceiptId(id)
        } catch (ex: Throwable) {
            // A null exception message is written as the text "null".
            logger.write(ex.message.toString())
            return null
        }
        return try {
            if (!entities.isNullOrEmpty()) {
                ArrayList<Transaction>().also { transactions ->
                    entities.forEach { entity ->
                        transactions.add(toTransaction(entity))
                    }
                }
            } else {
                null
            }
        } catch (ex: Throwable) {
            logger.write(ex.message.toString())
            null
        }
    }

    companion object {

        @JvmStatic
        fun toTransaction(transactionEntity: TransactionEntity): Transaction {
            return Transaction(
                id = transactionEntity.id,
                amount = transactionEntity.amount,
                cardReaderProvider = transactionEntity.cardReaderProvider,
                receiptId = transactionEntity.receiptId,
                slip = transactionEntity.slip,
                terminalId = transactionEntity.terminalId,
                transactionId = transactionEntity.transactionId,
                transactionTime = transactionEntity.transactionTime,
                terminalType = transactionEntity.terminalType
            )
        }
    }
}

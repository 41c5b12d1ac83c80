/*
 * Stores one card-reader transaction, with its amount, slip text, terminal and time, as a row of
 * the transactions table.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.enums.TerminalType
import java.math.BigDecimal

/**
 * With autoGenerate, an id of 0 lets SQLite assign the next rowid on insert. receiptId refers to a
 * receipt only by value, since no foreign key is declared.
 */
@Entity(tableName = "transactions")
class TransactionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "amount")
    var amount: BigDecimal,
    @ColumnInfo(name = "card_reader_provider")
    var cardReaderProvider: String,
    @ColumnInfo(name = "receipt_id")
    var receiptId: Long,
    @ColumnInfo(name = "slip")
    var slip: String,
    @ColumnInfo(name = "terminal_id")
    var terminalId: String,
    @ColumnInfo(name = "transaction_id")
    var transactionId: String,
    @ColumnInfo(name = "transaction_time")
    var transactionTime: Long,
    @ColumnInfo(name = "terminal_type")
    var terminalType: TerminalType?,
)

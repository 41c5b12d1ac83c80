/*
 * Room DAO for the transactions table. The constructor creates an insert adapter and an update
 * adapter that bind a TransactionEntity's nine fields in the column order of their SQL, plus a
 * delete statement. findByReceiptId binds a receipt id into a pooled select and hands it to Room's
 * coroutine executor, which completes the continuation with the callable's result. Amounts are
 * written as text from DatabaseConverters and the terminal type as JSON text.
 */
package app.db.dao;

import java.util.List;
import kotlin.coroutines.Continuation;
import app.db.converters.DatabaseConverters;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.enums.TerminalType;
import com.melrinia.cashdesk.android.db.entity.TransactionEntity;


import java.math.BigDecimal;

public final class TransactionDaoImpl implements TransactionDao {
    /**
     * The one database every statement here is built on and that findByReceiptId queries.
     */
    public final RoomDatabase database;
    /**
     * DatabaseConverters is built with different int arguments for the terminal-type and decimal columns.
     */
    public final DatabaseConverters terminalTypeConverter = new DatabaseConverters(22);
    /**
     * Only null-checked before use: the amount conversion itself is the static bigDecimalToString.
     */
    public final DatabaseConverters decimalConverter = new DatabaseConverters(0);

    public TransactionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Parameters 1 to 9 follow the INSERT column list, so a column added or moved in the SQL
        // needs the same change in bind.
        new EntityInsertionAdapter<TransactionEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, TransactionEntity transactionEntity) {
                TransactionEntity transactionEntity2 = transactionEntity;
                // The id goes in as a plain long and the SQL wraps it in nullif(?, 0): an id of 0
                // is sent as NULL, while a non-zero id such as 15 is kept and, under OR REPLACE,
                // overwrites any row already holding id 15.
                supportSQLiteStatement.bindLong(1, transactionEntity2.getId());
                DatabaseConverters converters = TransactionDaoImpl.this.decimalConverter;
                BigDecimal amount = transactionEntity2.getAmount();
                converters.getClass();
                String strB = DatabaseConverters.bigDecimalToString(amount);
                // Each nullable value follows this pattern: null is bound as SQL NULL, anything
                // else as text through bindString.
                if (strB == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, strB);
                }
                if (transactionEntity2.getCardReaderProvider() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, transactionEntity2.getCardReaderProvider());
                }
                // receipt_id and transaction_time come from primitive longs, so they need no null
                // branch.
                supportSQLiteStatement.bindLong(4, transactionEntity2.getReceiptId());
                if (transactionEntity2.getSlip() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, transactionEntity2.getSlip());
                }
                if (transactionEntity2.getTerminalId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, transactionEntity2.getTerminalId());
                }
                if (transactionEntity2.getTransactionId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, transactionEntity2.getTransactionId());
                }
                supportSQLiteStatement.bindLong(8, transactionEntity2.getTransactionTime());
                DatabaseConverters converters22 = TransactionDaoImpl.this.terminalTypeConverter;
                TerminalType terminalType = transactionEntity2.getTerminalType();
                converters22.getClass();
                // The terminal type is written as JSON text from ExtensionsKt.toJson after the
                // converter field's null check; a null JSON result is stored as SQL NULL.
                String json = ExtensionsKt.toJson(terminalType);
                if (json == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, json);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `transactions` (`id`,`amount`,`card_reader_provider`,`receipt_id`,`slip`,`terminal_id`,`transaction_id`,`transaction_time`,`terminal_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        // The update adapter binds the same nine values in the same order, then the id once more
        // for the WHERE clause.
        new EntityDeletionOrUpdateAdapter<TransactionEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, TransactionEntity transactionEntity) {
                TransactionEntity transactionEntity2 = transactionEntity;
                supportSQLiteStatement.bindLong(1, transactionEntity2.getId());
                DatabaseConverters converters = TransactionDaoImpl.this.decimalConverter;
                BigDecimal amount = transactionEntity2.getAmount();
                converters.getClass();
                String strB = DatabaseConverters.bigDecimalToString(amount);
                if (strB == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, strB);
                }
                if (transactionEntity2.getCardReaderProvider() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, transactionEntity2.getCardReaderProvider());
                }
                supportSQLiteStatement.bindLong(4, transactionEntity2.getReceiptId());
                if (transactionEntity2.getSlip() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, transactionEntity2.getSlip());
                }
                if (transactionEntity2.getTerminalId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, transactionEntity2.getTerminalId());
                }
                if (transactionEntity2.getTransactionId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, transactionEntity2.getTransactionId());
                }
                supportSQLiteStatement.bindLong(8, transactionEntity2.getTransactionTime());
                DatabaseConverters converters22 = TransactionDaoImpl.this.terminalTypeConverter;
                TerminalType terminalType = transactionEntity2.getTerminalType();
                converters22.getClass();
                String json = ExtensionsKt.toJson(terminalType);
                if (json == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, json);
                }
                // Parameter 10 picks the row by the entity's current id; since parameter 1 sets id
                // to that same value, the key itself does not change, e.g. an entity with id 15
                // rewrites row 15 in place.
                supportSQLiteStatement.bindLong(10, transactionEntity2.getId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and raise an error
                // instead of replacing other rows, unlike the insert's OR REPLACE.
                return "UPDATE OR ABORT `transactions` SET `id` = ?,`amount` = ?,`card_reader_provider` = ?,`receipt_id` = ?,`slip` = ?,`terminal_id` = ?,`transaction_id` = ?,`transaction_time` = ?,`terminal_type` = ? WHERE `id` = ?";
            }
        };
        new DeleteTransactionStatement(roomDatabase);
    }

    @Override // app.db.dao.TransactionDao
    public final Object findByReceiptId(long j, Continuation<? super List<TransactionEntity>> continuation) {
        // Acquire takes a query object sized for one argument from Room's shared pool.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE receipt_id = ?", 1);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        roomSQLiteQueryAcquire.bindLong(1, j);
        // false runs the read outside a transaction; the returned Object is either the result or
        // the coroutine suspension marker, with the rows delivered through the continuation.
        return CoroutinesRoom.execute(this.database, false, cancellationSignalCreateCancellationSignal, new TransactionQueryCallable(this, roomSQLiteQueryAcquire), continuation);
    }
}

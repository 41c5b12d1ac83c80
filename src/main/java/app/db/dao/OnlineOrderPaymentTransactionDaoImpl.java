/*
 * Maps payment transaction rows to entities for the suspend DAO interface by handing each query or
 * write to CoroutinesRoom.execute as a Callable. Reads build a pooled RoomSQLiteQuery, bind it and
 * pass it to listQuery, which turns cursor rows into entities and releases the query; getByQrId
 * then reduces that list to its first element. Writes go through insertAdapter or the shared
 * update statement inside an explicit transaction, and insert funnels into insertAll so both take
 * one path. The status travels as its enum constant name in both directions.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus;
import com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for online_order_payment_transactions, keyed by the QR id; the status is
 * stored as its constant name and the total as text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnlineOrderPaymentTransactionDaoImpl implements OnlineOrderPaymentTransactionDao {
    public final RoomDatabase database;
    // Built once in the constructor; its SQL and bind order must stay in step with the column list
    // and with the reads in listQuery.
    public final EntityInsertionAdapter<OnlineOrderPaymentTransactionEntity> insertAdapter;
    // Compiled once and reused; each use must acquire it and release it afterwards, as
    // updateStatus does in its finally block.
    public final SharedSQLiteStatement updateStatusStatement;

    public OnlineOrderPaymentTransactionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<OnlineOrderPaymentTransactionEntity>(database) {
            @Override
            public String createQuery() {
                // Placeholder positions 1 to 10 follow this column order, which bind fills below;
                // moving a column here means renumbering every bind call. OR REPLACE makes a row
                // that hits an existing key replace the stored one.
                return "INSERT OR REPLACE INTO `online_order_payment_transactions` (`qrId`,`serverId`,`onlineOrderId`,`transactionId`,`paymentVendor`,`total`,`created`,`changed`,`status`,`payload`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OnlineOrderPaymentTransactionEntity entity) {
                // qrId, vendor and the status name are bound with no null check, so the entity
                // must supply them; the nullable Long fields go through bindLong instead.
                statement.bindString(1, entity.getQrId());
                bindLong(statement, 2, entity.getId());
                statement.bindLong(3, entity.getContainerId());
                bindLong(statement, 4, entity.getTransactionId());
                statement.bindString(5, entity.getVendor());
                // The amount is stored as text made by the converter; a null result stores NULL,
                // and listQuery turns the text back through toBigDecimal.
                String total = DatabaseConverters.fromBigDecimal(entity.getAmount());
                if (total == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, total);
                }
                bindLong(statement, 7, entity.getCreateTimestamp());
                bindLong(statement, 8, entity.getChanged());
                // Stored as the constant name; listQuery reads it with valueOf, so renaming a
                // constant makes rows written earlier fail to load with IllegalArgumentException.
                statement.bindString(9, entity.getStatus().name());
                if (entity.getPayload() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPayload());
                }
            }
        };
        this.updateStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE online_order_payment_transactions SET status = ? WHERE onlineOrderId = ?";
            }
        };
    }

    // Needed because SupportSQLiteStatement.bindLong takes a primitive: a null Long would fail on
    // unboxing, so it is bound as NULL instead.
    private static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    // Wraps one bound query in a Callable that reads every row into a new list; the finally block
    // closes the cursor and releases the query back to the pool, so each Callable must run at most
    // once.
    private Callable<List<OnlineOrderPaymentTransactionEntity>> listQuery(final RoomSQLiteQuery statement) {
        return new Callable<List<OnlineOrderPaymentTransactionEntity>>() {
            @Override
            public List<OnlineOrderPaymentTransactionEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Indexes are looked up by column name, so the column order of SELECT * does
                    // not matter, but a missing column throws.
                    int qrId = CursorUtil.getColumnIndexOrThrow(cursor, "qrId");
                    int serverId = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int onlineOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "onlineOrderId");
                    int transactionId = CursorUtil.getColumnIndexOrThrow(cursor, "transactionId");
                    int paymentVendor = CursorUtil.getColumnIndexOrThrow(cursor, "paymentVendor");
                    int total = CursorUtil.getColumnIndexOrThrow(cursor, "total");
                    int created = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int changed = CursorUtil.getColumnIndexOrThrow(cursor, "changed");
                    int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int payload = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
                    // getCount presizes the list; a query with no rows gives an empty list, not
                    // null.
                    List<OnlineOrderPaymentTransactionEntity> result = new ArrayList<OnlineOrderPaymentTransactionEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable columns are checked with isNull before getLong, since getLong
                        // would give 0 for NULL; onlineOrderId is read as a plain long.
                        result.add(new OnlineOrderPaymentTransactionEntity(
                                cursor.getString(qrId),
                                cursor.isNull(serverId) ? null : cursor.getLong(serverId),
                                cursor.getLong(onlineOrderId),
                                cursor.isNull(transactionId) ? null : cursor.getLong(transactionId),
                                cursor.getString(paymentVendor),
                                DatabaseConverters.toBigDecimal(cursor.isNull(total) ? null : cursor.getString(total)),
                                cursor.isNull(created) ? null : cursor.getLong(created),
                                cursor.isNull(changed) ? null : cursor.getLong(changed),
                                OnlineOrderPaymentTransactionStatus.valueOf(cursor.getString(status)),
                                cursor.isNull(payload) ? null : cursor.getString(payload)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        };
    }

    @Override
    public Object getByQrId(String qrId, Continuation<? super OnlineOrderPaymentTransactionEntity> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM online_order_payment_transactions WHERE qrId = ?", 1);
        statement.bindString(1, qrId);
        final Callable<List<OnlineOrderPaymentTransactionEntity>> rows = listQuery(statement);
        // False means a read outside a transaction; the cancellation signal lets coroutine
        // cancellation stop the query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<OnlineOrderPaymentTransactionEntity>() {
            @Override
            public OnlineOrderPaymentTransactionEntity call() throws Exception {
                List<OnlineOrderPaymentTransactionEntity> list = rows.call();
                // Only the first row is used; no match returns null.
                return list.isEmpty() ? null : list.get(0);
            }
        }, continuation);
    }

    @Override
    public Object getByOnlineOrderIdAndStatuses(long onlineOrderId, OnlineOrderPaymentTransactionStatus[] statuses, Continuation<? super List<OnlineOrderPaymentTransactionEntity>> continuation) {
        // The IN list size is known only at call time, so the SQL is built here: with two statuses
        // it ends in IN (?,?) and takes 3 arguments, onlineOrderId at index 1 and the status names
        // at 2 and 3.
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM online_order_payment_transactions WHERE onlineOrderId = ? AND status IN (");
        StringUtil.appendPlaceholders(sql, statuses.length);
        sql.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), 1 + statuses.length);
        statement.bindLong(1, onlineOrderId);
        int index = 2;
        for (OnlineOrderPaymentTransactionStatus status : statuses) {
            statement.bindString(index++, status.name());
        }
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), listQuery(statement), continuation);
    }

    @Override
    public Object insert(OnlineOrderPaymentTransactionEntity transaction, Continuation<? super Unit> continuation) {
        // Sending a one-element list through insertAll gives single and batch inserts the same
        // transaction and REPLACE behavior.
        ArrayList<OnlineOrderPaymentTransactionEntity> one = new ArrayList<OnlineOrderPaymentTransactionEntity>();
        one.add(transaction);
        return insertAll(one, continuation);
    }

    @Override
    public Object insertAll(final ArrayList<OnlineOrderPaymentTransactionEntity> transactions, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful runs only after every row is inserted, so if one fails,
                // endTransaction rolls back the whole list.
                database.beginTransaction();
                try {
                    insertAdapter.insert(transactions);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStatus(final long onlineOrderId, final OnlineOrderPaymentTransactionStatus status, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Arguments are bound in SQL order, with the status name at 1 and onlineOrderId at
                // 2.
                SupportSQLiteStatement statement = updateStatusStatement.acquire();
                statement.bindString(1, status.name());
                statement.bindLong(2, onlineOrderId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Releasing after endTransaction returns the shared statement for the next
                    // call, even when the update throws.
                    updateStatusStatement.release(statement);
                }
            }
        }, continuation);
    }
}

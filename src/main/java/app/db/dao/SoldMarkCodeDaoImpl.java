/*
 * Implements SoldMarkCodeDao over Room for the sold_mark_codes table. Each of its two methods
 * hands a Callable to CoroutinesRoom.execute with the caller's continuation.
 * deleteExpiredMarkCodes reuses the shared delete statement built once in the constructor.
 * existsByDataMatrix acquires a fresh pooled query on every call. Both read the database from the
 * field set in the constructor.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SoldMarkCodeDaoImpl implements SoldMarkCodeDao {

    public final RoomDatabase database;

    /**
     * Built once per DAO and shared across calls; each run of deleteExpiredMarkCodes acquires and
     * releases it.
     */
    public final SoldMarkCodeDeleteBeforeStatement deleteBeforeStatement;

    public SoldMarkCodeDaoImpl( RoomDatabase roomDatabase ) {
        this.database = roomDatabase;
        new SoldMarkCodeInsertionAdapter(roomDatabase);
        new SoldMarkCodeUpdateAdapter(roomDatabase);
        this.deleteBeforeStatement = new SoldMarkCodeDeleteBeforeStatement(roomDatabase);
    }

    @Override
    public final Object deleteExpiredMarkCodes( final long j, Continuation<? super Unit> continuation ) {
        // The second argument true is CoroutinesRoom's in-transaction flag for this write; the
        // body also opens its own transaction around the delete.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                SoldMarkCodeDaoImpl soldMarkCodeDaoImpl = SoldMarkCodeDaoImpl.this;
                SharedSQLiteStatement sharedSQLiteStatement = soldMarkCodeDaoImpl.deleteBeforeStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                // Rows with selling_time strictly below j are removed; for example, j = 1000
                // deletes a row at 999 and keeps one at 1000. A NULL selling_time is never matched
                // by <.
                acquire.bindLong(1, j);
                RoomDatabase roomDatabase = soldMarkCodeDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The statement is released after the transaction closes, even on failure, so
                    // later calls can acquire it again.
                    roomDatabase.endTransaction();
                    sharedSQLiteStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object existsByDataMatrix( String str, Continuation<? super Boolean> continuation ) {
        // Acquired from Room's query pool with one argument slot and released in the Callable's
        // finally block.
        final RoomSQLiteQuery[] sqlQuery = {RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM sold_mark_codes WHERE data_matrix_raw = ? LIMIT 1)",
                1
        )};
        String query = str;
        // A null str binds NULL, and because = never matches NULL, the query then yields 0, which
        // is read as false.
        if (query == null) {
            sqlQuery[0].bindNull( 1 );
        } else {
            sqlQuery[0].bindString( 1, query );
        }
        final CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        // false runs this read outside a transaction; the cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, new Callable<Boolean>() {
            @Override
            public final Boolean call() throws Exception {
                Cursor query = DBUtil.query(SoldMarkCodeDaoImpl.this.database,  sqlQuery[ 0 ], false, null);
                try {
                    Boolean bool = null;
                    // EXISTS yields 1 or 0, mapped to true or false, so a matching row gives 1 and
                    // then true; bool stays null only if no row or a NULL value comes back.
                    if (query.moveToFirst()) {
                        Integer num = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                        if (num != null) {
                            boolean exists = true;
                            if (num.intValue() == 0) {
                                exists = false;
                            }

                            bool = exists;
                        }
                    }

                    return bool;
                } finally {
                    // The cursor is closed and the query released even when reading fails, which
                    // returns the query to Room's pool.
                    query.close();
                    sqlQuery[0].release();
                }
            }
        }, continuation);
    }
}

/*
 * Runs GoodDaoImpl's shared delete-all statement once inside a transaction and returns Unit; the
 * statement takes no arguments, so nothing is bound before it runs.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GoodDeleteAllCallable implements Callable {
    public final GoodDaoImpl dao;

    public GoodDeleteAllCallable(GoodDaoImpl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteAllStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls back,
            // and the statement is still released in finally.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }
}

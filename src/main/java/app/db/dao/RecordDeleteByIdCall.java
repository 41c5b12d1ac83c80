/*
 * Binds an id to DisplacementItemDaoImpl's shared delete statement and runs it in a transaction,
 * returning Unit when done.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RecordDeleteByIdCall implements Callable {
    public final DisplacementItemDaoImpl dao;
    public final long id;

    public RecordDeleteByIdCall(DisplacementItemDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.__db;
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfDeleteByDocument;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The statement is acquired and bound before the transaction begins; the id goes to
        // placeholder 1, the only one bound.
        acquire.bindLong(1, this.id);
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            // endTransaction runs first and commits or rolls back; only then is the statement
            // handed back for reuse.
            sharedSQLiteStatement.release(acquire);
        }
    }
}

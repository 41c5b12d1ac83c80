/*
 * Binds one id to the WorkplaceDaoImpl's shared delete statement, runs it inside a transaction and
 * returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EntityDeleteByIdCall implements Callable {
    public final WorkplaceDaoImpl dao;
    public final long id;

    public EntityDeleteByIdCall(WorkplaceDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.__db;
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteWorkplaceStatement;
        // acquire returns the dao's cached statement, or a new one if the cached one is in use;
        // the id fills its first and only placeholder.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindLong(1, this.id);
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            // Release comes after endTransaction, so the statement goes back to the shared pool
            // even when the delete throws and is rolled back.
            sharedSQLiteStatement.release(acquire);
        }
    }
}

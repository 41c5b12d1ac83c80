/*
 * Runs the replace-symbols DAO's shared delete statement in one database transaction and returns
 * Unit, so Room can run it as a Callable.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteStatementTask implements Callable {
    public final ReplaceSymbolsDaoImpl dao;

    public DeleteStatementTask(ReplaceSymbolsDaoImpl replaceSymbolsDaoImpl) {
        this.dao = replaceSymbolsDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ReplaceSymbolsDaoImpl replaceSymbolsDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = replaceSymbolsDaoImpl.deleteStatement;
        // Acquired before the transaction and released in finally after endTransaction, so the
        // statement goes back to the DAO for reuse even if the delete throws; in that case the
        // transaction ends without being marked successful and rolls back.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = replaceSymbolsDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }
}

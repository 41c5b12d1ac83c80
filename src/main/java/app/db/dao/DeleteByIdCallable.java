/*
 * Deletes one row by numeric id through the owner's shared delete statement inside a transaction,
 * and returns Kotlin's Unit so it can back a suspending DAO call.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable {
    public final TradeObjectNomenclatureDaoImpl owner;
    public final long id;

    public DeleteByIdCallable(TradeObjectNomenclatureDaoImpl owner, long id) {
        this.owner = owner;
        this.id = id;
    }

    public final Object call() throws Exception {
        TradeObjectNomenclatureDaoImpl owner = this.owner;
        SharedSQLiteStatement deleteStatement = owner.__deleteStatement;
        // acquire hands out the shared compiled statement, and the finally block gives it back
        // with release even when the delete throws, so it can be reused by the next caller.
        SupportSQLiteStatement acquire = deleteStatement.acquire();
        acquire.bindLong(1, this.id);
        RoomDatabase database = owner.__db;
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            deleteStatement.release(acquire);
        }
    }
}

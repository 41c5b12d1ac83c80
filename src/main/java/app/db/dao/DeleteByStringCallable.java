/*
 * Deletes rows matching a string key through the owner's shared delete statement within one
 * transaction, and returns Kotlin's Unit for a suspending caller.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByStringCallable implements Callable {
    public final NomenclatureDaoImpl owner;
    public final String id;

    public DeleteByStringCallable(NomenclatureDaoImpl owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    public final Object call() throws Exception {
        NomenclatureDaoImpl owner = this.owner;
        SharedSQLiteStatement deleteStatement = owner.deleteStatement;
        SupportSQLiteStatement acquire = deleteStatement.acquire();
        String str = this.id;
        // A null key is bound as SQL NULL instead of being passed to bindString.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase database = owner.__db;
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, so a failed delete, which
            // skips setTransactionSuccessful, is rolled back first.
            database.endTransaction();
            deleteStatement.release(acquire);
        }
    }
}

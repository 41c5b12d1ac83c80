/*
 * Deletes the displacement item row matching the given id inside a database transaction, using the
 * DAO's shared prepared delete statement, and returns Kotlin's Unit once the delete commits.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DisplacementItemDeleteByIdCallable implements Callable {
    public final DisplacementItemDaoImpl dao;
    public final long id;

    public DisplacementItemDeleteByIdCallable(DisplacementItemDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The id fills the statement's first placeholder. The statement goes back to the DAO in
        // finally, even when the delete throws.
        _stmt.bindLong(_argIndex, id);
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteById.release(_stmt);
        }
    }
}

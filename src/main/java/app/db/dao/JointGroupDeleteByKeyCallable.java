/*
 * Deletes the rows matching one key by using the DAO's shared delete statement inside a
 * transaction, then returns the statement to the DAO for reuse.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class JointGroupDeleteByKeyCallable implements Callable<Unit> {

    public final JointGroupDaoImpl dao;

    public final String key;

    public JointGroupDeleteByKeyCallable(final JointGroupDaoImpl dao, final String id) {
        this.dao = dao;
        this.key = id;
    }

    @Override
    public Unit call() {
        // The acquired statement belongs to the DAO's shared pool and must be released. The
        // finally block does this even when the delete throws.
        final SupportSQLiteStatement stmt = dao.deleteStatement.acquire();
        if (key == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, key);
        }
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.deleteStatement.release(stmt);
        }
    }
}

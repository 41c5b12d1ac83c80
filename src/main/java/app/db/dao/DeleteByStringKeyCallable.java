/*
 * Runs RefsVersionDaoImpl's shared precompiled statement inside a Room transaction, with the
 * organization id as its only parameter. It discards the affected-row count and returns Kotlin's
 * Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByStringKeyCallable
        implements Callable {

    public final RefsVersionDaoImpl _dao;

    public final String organizationId;

    public DeleteByStringKeyCallable(RefsVersionDaoImpl dao, String organizationId) {
        this._dao = dao;
        this.organizationId = organizationId;
    }

    @Override
    public final Object call() throws Exception {
        final SharedSQLiteStatement deleteStatement = _dao.__deleteOrganizationStatement;
        final SupportSQLiteStatement stmt = deleteStatement.acquire();

        // Parameter 1 becomes SQL NULL for a null organization id.
        if (organizationId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, organizationId);
        }

        final RoomDatabase database = _dao.__db;

        database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();

            return Unit.INSTANCE;
        } finally {
            // Without the success mark, ending the transaction rolls it back. The statement is
            // released on both paths, so later calls can reuse it.
            database.endTransaction();

            deleteStatement.release(stmt);
        }
    }
}

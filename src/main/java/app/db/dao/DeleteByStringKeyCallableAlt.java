/*
 * Binds the organization id to ContractorDaoImpl's shared precompiled statement, runs it once
 * inside a Room transaction and returns Kotlin's Unit, ignoring how many rows changed.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByStringKeyCallableAlt
        implements Callable {

    public final ContractorDaoImpl dao;

    public final String organizationId;

    public DeleteByStringKeyCallableAlt(ContractorDaoImpl dao, String organizationId) {
        this.dao = dao;
        this.organizationId = organizationId;
    }

    @Override
    public final Object call() throws Exception {
        final SharedSQLiteStatement deleteStatement = dao.deleteByOrganizationStatement;
        final SupportSQLiteStatement stmt = deleteStatement.acquire();

        // Null becomes SQL NULL rather than going through bindString.
        if (organizationId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, organizationId);
        }

        final RoomDatabase database = dao.database;

        database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();

            return Unit.INSTANCE;
        } finally {
            // The transaction is ended before the statement is released, on success and on failure
            // alike. A thrown exception skips the success mark and so rolls back.
            database.endTransaction();

            deleteStatement.release(stmt);
        }
    }
}

/*
 * Runs UserDaoImpl's shared precompiled statement inside one Room transaction, with an
 * organization id and a user id bound to it, and returns Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByStringAndIdCallable
        implements Callable {

    public final UserDaoImpl daoImpl;

    public final String organizationId;

    public final long userId;

    public DeleteByStringAndIdCallable(UserDaoImpl daoImpl, String organizationId, long userId) {
        this.daoImpl = daoImpl;
        this.organizationId = organizationId;
        this.userId = userId;
    }

    @Override
    public final Object call() throws Exception {
        final SharedSQLiteStatement refreshStatement = daoImpl.__refreshTokenStatement;
        final SupportSQLiteStatement stmt = refreshStatement.acquire();

        // A null organization id is bound as SQL NULL instead of going through bindString.
        if (organizationId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, organizationId);
        }

        stmt.bindLong(2, userId);

        final RoomDatabase database = daoImpl.__db;

        database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();

            return Unit.INSTANCE;
        } finally {
            // Ending the transaction commits only if setTransactionSuccessful was reached, so a
            // failing statement rolls back. The statement is released afterwards on both paths, so
            // the shared statement can be acquired again.
            database.endTransaction();

            refreshStatement.release(stmt);
        }
    }
}

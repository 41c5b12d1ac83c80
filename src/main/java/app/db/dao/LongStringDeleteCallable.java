/*
 * Deletes organization member rows matching a user id and a key through a reusable prepared
 * statement held by the DAO, inside one transaction.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LongStringDeleteCallable implements Callable {
    public final String key;
    public final OrganizationsMemberDaoImpl dao;
    public final long userId;

    public LongStringDeleteCallable(OrganizationsMemberDaoImpl organizationsMemberDaoImpl, long userId, String key) {
        this.dao = organizationsMemberDaoImpl;
        this.userId = userId;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        // The statement is acquired from the DAO and must be released in the finally block so that
        // later calls can reuse it.
        SupportSQLiteStatement _stmt = this.dao.deleteByUserStatement.acquire();
        _stmt.bindLong(1, this.userId);
        String str = this.key;
        // A null key is bound as SQL NULL rather than as a string.
        if (str == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, str);
        }
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteByUserStatement.release(_stmt);
        }
    }
}

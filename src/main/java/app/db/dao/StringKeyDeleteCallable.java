/*
 * Runs the nomenclature DAO's clear statement with a single string key bound as its only
 * parameter, commits it in one transaction and returns Kotlin's Unit.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StringKeyDeleteCallable implements Callable {
    public final String key;
    public final NomenclatureDaoImpl dao;

    public StringKeyDeleteCallable(NomenclatureDaoImpl nomenclatureDaoImpl, String key) {
        this.dao = nomenclatureDaoImpl;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement _stmt = this.dao.clearStatement.acquire();
        String str = this.key;
        // A null key is bound as SQL NULL; the statement is released after the transaction ends,
        // even on failure.
        if (str == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, str);
        }
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.clearStatement.release(_stmt);
        }
    }
}

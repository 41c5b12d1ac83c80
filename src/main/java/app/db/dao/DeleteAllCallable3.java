/*
 * Runs the DAO's shared deleteNoWebServerStatement inside a transaction and returns Unit. The
 * statement is acquired from the DAO and handed back in the finally block, whether the delete
 * succeeds or throws.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable3 implements Callable<Unit> {
    public DeleteAllCallable3(TerminalSettingDao terminalSettingDaoImpl) {
        this.dao = terminalSettingDaoImpl;
    }

    public final TerminalSettingDao dao;

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = this.dao.deleteNoWebServerStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteNoWebServerStatement.release(_stmt);
        }
    }
}

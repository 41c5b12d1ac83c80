/*
 * Binds an id and two nullable strings to the DAO's shared statement held in
 * __preparedStmtOfDeleteByWorkplaceArtifact. It then executes that statement as one write
 * transaction and returns Unit for coroutine callers.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateIdWithStringsCallable implements Callable<Unit> {
    public final TerminalSettingDaoImpl dao;
    public final long id;
    public final String str1;
    public final String str2;

    public UpdateIdWithStringsCallable(TerminalSettingDaoImpl terminalSettingDaoImpl, long id, String str1, String str2) {
        this.dao = terminalSettingDaoImpl;
        this.id = id;
        this.str1 = str1;
        this.str2 = str2;
    }

    @Override
    public final Unit call() throws Exception {
        TerminalSettingDaoImpl dao = this.dao;
        SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfDeleteByWorkplaceArtifact;
        // The acquired statement is handed back in finally, after the transaction ends, whether or
        // not execution throws.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.id);
        String str1 = this.str1;
        if (str1 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str1);
        }
        String str2 = this.str2;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark endTransaction rolls the update back, which is what happens when
            // executeUpdateDelete throws.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}

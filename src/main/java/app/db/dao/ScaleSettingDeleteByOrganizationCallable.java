/*
 * Runs the DAO's shared delete-by-organization statement with one string key bound as its first
 * parameter, inside a transaction, and returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ScaleSettingDeleteByOrganizationCallable implements Callable<Unit> {
    public final ScaleSettingDaoImpl dao;

    public final String key;

    public ScaleSettingDeleteByOrganizationCallable(ScaleSettingDaoImpl dao, String str) {
        this.dao = dao;
        this.key = str;
    }

    @Override
    public final Unit call() throws Exception {
        ScaleSettingDaoImpl daoC = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = daoC.deleteByOrganizationStatement;
        SupportSQLiteStatement statementAcquire = sharedSQLiteStatement.acquire();
        String str = this.key;
        // A null key is bound as SQL NULL instead of going through bindString.
        if (str == null) {
            statementAcquire.bindNull(1);
        } else {
            statementAcquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = daoC.database;
        roomDatabase.beginTransaction();
        try {
            statementAcquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            // Releasing hands the acquired statement back to the shared holder for reuse; it runs
            // after endTransaction even when the delete throws.
            sharedSQLiteStatement.release(statementAcquire);
        }
    }
}

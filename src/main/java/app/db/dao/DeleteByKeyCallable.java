/*
 * Runs the DAO's shared delete statement with one string key bound to its only parameter, inside a
 * transaction, and returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByKeyCallable implements Callable<Unit> {

    public final String key;

    public final ScannerSettingDaoImpl dao;

    public DeleteByKeyCallable(ScannerSettingDaoImpl dao, String key) {
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Unit call()
            throws Exception {
        ScannerSettingDaoImpl scannerSettingDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = scannerSettingDaoImpl.deleteByOrganizationStatement;
        // The shared statement is acquired before the transaction begins. It is released in the
        // finally block after endTransaction, so it goes back for reuse whether or not the delete
        // succeeds.
        SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
        String key = this.key;
        // A null key is bound as SQL NULL instead of being passed to bindString.
        if (key == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, key);
        }
        RoomDatabase roomDatabase = scannerSettingDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(supportSQLiteStatement);
        }
    }
}

/*
 * Inserts a list of scanner setting steps through the DAO's insert adapter within one database
 * transaction. If any insert throws, the transaction is never marked successful and is rolled
 * back.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ScannerSettingStepInsertAllCallable implements Callable {
    public final ScannerSettingStepDaoImpl dao;
    public final List entities;

    public ScannerSettingStepInsertAllCallable(ScannerSettingStepDaoImpl scannerSettingStepDaoImpl, List list) {
        this.dao = scannerSettingStepDaoImpl;
        this.entities = list;
    }

    @Override
    public final Object call() throws Exception {
        ScannerSettingStepDaoImpl scannerSettingStepDaoImpl = this.dao;
        RoomDatabase database = scannerSettingStepDaoImpl.database;
        database.beginTransaction();
        try {
            scannerSettingStepDaoImpl.insertAdapter.insert(this.entities);
            // Reached only after every insert returned; endTransaction in finally then commits,
            // and Unit is returned for Kotlin callers.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}

/*
 * Inserts one scanner setting entity through its DAO's insertion adapter inside a database
 * transaction, then returns Unit.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ScannerSettingInsertCall implements Callable<Unit> {
    public final ScannerSettingDaoImpl dao;
    public final ScannerSettingEntity scannerSettingEntity;

    public ScannerSettingInsertCall(ScannerSettingDaoImpl dao, ScannerSettingEntity scannerSettingEntity) {
        this.dao = dao;
        this.scannerSettingEntity = scannerSettingEntity;
    }

    @Override
    public final Unit call() {
        // setTransactionSuccessful runs only after the insert returns, so if the insert throws,
        // endTransaction in finally rolls the write back.
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.scannerSettingEntity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}

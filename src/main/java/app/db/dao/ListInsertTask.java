/*
 * Inserts a list of scanner image entities through the dao's insert adapter in one transaction, as
 * a Callable returning Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ListInsertTask implements Callable {
    public final ScannerImageDaoImpl dao;
    public final List entities;

    public ListInsertTask(ScannerImageDaoImpl dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() throws Exception {
        ScannerImageDaoImpl dao = this.dao;
        RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            // If any insert throws, success is never marked, so endTransaction rolls back the rows
            // already inserted from this list.
            dao.__insertAdapterOfScannerImageEntity.insert(entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}

/*
 * Inserts a whole list of entities through the owner's insertion adapter in one transaction, so a
 * failure on any element commits none of them, and returns Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ScannerInsertAllCallable implements Callable {
    public final ScannerDaoImpl owner;
    /**
     * A raw list whose elements must be of the type the owner's insertion adapter binds.
     */
    public final List entities;

    public ScannerInsertAllCallable(ScannerDaoImpl owner, List entities) {
        this.owner = owner;
        this.entities = entities;
    }

    public final Object call() throws Exception {
        ScannerDaoImpl owner = this.owner;
        RoomDatabase database = owner.database;
        database.beginTransaction();
        try {
            owner.insertionAdapter.insert(entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}

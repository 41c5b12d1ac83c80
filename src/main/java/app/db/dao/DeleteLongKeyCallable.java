/*
 * Deletes inventory document rows by numeric id by binding the id to the DAO's shared delete
 * statement and running it in a transaction.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteLongKeyCallable implements Callable<Unit> {

    public final long id;

    public final InventoryDocumentDaoImpl dao;

    public DeleteLongKeyCallable(InventoryDocumentDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Unit call()
            throws Exception {
        InventoryDocumentDaoImpl inventoryDocumentDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = inventoryDocumentDaoImpl.deleteByIdStatement;
        // The acquired statement belongs to this call until the finally block hands it back to the
        // shared statement, which happens even when executeUpdateDelete throws.
        SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
        // Placeholder 1 is the only one filled here. A primitive long can't be null, so no
        // bindNull branch is needed.
        supportSQLiteStatement.bindLong(1, this.id);
        RoomDatabase roomDatabase = inventoryDocumentDaoImpl.database;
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

/*
 * Deletes the inventory items of one document id by running the DAO's shared delete statement in a
 * transaction and returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InventoryItemDeleteByDocumentCallable implements Callable {
    public final InventoryItemDaoImpl dao;
    public final long id;

    public InventoryItemDeleteByDocumentCallable( InventoryItemDaoImpl inventoryItemDaoImpl, long j ) {
        this.dao = inventoryItemDaoImpl;
        this.id = j;
    }

    @Override
    public final Object call() throws Exception {
        InventoryItemDaoImpl inventoryItemDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = inventoryItemDaoImpl.deleteByDocumentStatement;
        // acquire hands out the DAO's shared compiled statement; it must be given back with
        // release, which happens in finally after the transaction ends so the next caller can
        // reuse it.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The id fills the statement's first placeholder before the transaction starts.
        acquire.bindLong( 1, this.id );
        RoomDatabase roomDatabase = inventoryItemDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // The deleted-row count returned here is discarded; zero matches is not an error.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release( acquire );
        }
    }
}

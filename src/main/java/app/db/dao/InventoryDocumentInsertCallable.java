/*
 * Inserts one inventory document inside a transaction and returns the row id from the DAO's insert
 * adapter. Each instance carries the DAO and the entity for one call.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity;

import java.util.concurrent.Callable;

public final class InventoryDocumentInsertCallable implements Callable<Long> {
    public final InventoryDocumentDaoImpl dao;
    public final InventoryDocumentEntity entity;

    @Override
    public Long call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // insertAndReturnId gives the new row's id. It returns -1 when no row is inserted.
            long id = this.dao.insertAdapter.insertAndReturnId(this.entity);
            database.setTransactionSuccessful();
            return id;
        } finally {
            // Runs even when the insert throws; without setTransactionSuccessful the insert is
            // rolled back.
            database.endTransaction();
        }

    }

    public InventoryDocumentInsertCallable(InventoryDocumentDaoImpl inventoryDocumentDaoImpl,
            InventoryDocumentEntity inventoryDocumentEntity) {
        this.dao = inventoryDocumentDaoImpl;
        this.entity = inventoryDocumentEntity;
    }
}

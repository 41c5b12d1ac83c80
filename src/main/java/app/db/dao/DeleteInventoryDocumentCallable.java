/*
 * Deletes a single inventory document entity with the DAO's deletion adapter inside a Room
 * transaction and returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteInventoryDocumentCallable implements Callable<Unit> {

    public final InventoryDocumentEntity entity;

    public final InventoryDocumentDaoImpl dao;

    public DeleteInventoryDocumentCallable(InventoryDocumentDaoImpl inventoryDocumentDaoImpl,
            InventoryDocumentEntity entity) {
        this.dao = inventoryDocumentDaoImpl;
        this.entity = entity;
    }

    @Override
    public final Unit call()
            throws Exception {
        InventoryDocumentDaoImpl inventoryDocumentDaoImpl = this.dao;
        RoomDatabase roomDatabase = inventoryDocumentDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the deletion back. The exception then propagates out of call.
            inventoryDocumentDaoImpl.deletionAdapter.handle(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

/*
 * Inserts one inventory item through the dao's insert adapter inside its own transaction and
 * returns Unit so a Kotlin coroutine can run it. If the insert throws, the transaction is never
 * marked successful, so endTransaction in the finally block rolls it back before the exception
 * propagates.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InventoryItemInsertCallable implements Callable<Unit> {
    public final InventoryItemEntity entity;
    public final InventoryItemDaoImpl dao;

    public InventoryItemInsertCallable(InventoryItemDaoImpl inventoryItemDaoImpl, InventoryItemEntity inventoryItemEntity) {
        this.dao = inventoryItemDaoImpl;
        this.entity = inventoryItemEntity;
    }

    @Override
    public Unit call() throws Exception {
        InventoryItemDaoImpl inventoryItemDaoImpl = this.dao;
        InventoryItemEntity inventoryItemEntity = this.entity;
        RoomDatabase roomDatabase = inventoryItemDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            inventoryItemDaoImpl.insertAdapter.insert(inventoryItemEntity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

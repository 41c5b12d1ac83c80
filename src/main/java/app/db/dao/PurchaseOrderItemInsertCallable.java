/*
 * Inserts one PurchaseOrderItemEntity with the DAO's insert adapter inside a transaction and
 * returns Unit; no generated row id is handed back.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PurchaseOrderItemInsertCallable implements Callable {
    public final PurchaseOrderItemDaoImpl dao;
    public final PurchaseOrderItemEntity entity;

    public PurchaseOrderItemInsertCallable( PurchaseOrderItemDaoImpl purchaseOrderItemDaoImpl, PurchaseOrderItemEntity purchaseOrderItemEntity ) {
        this.dao = purchaseOrderItemDaoImpl;
        this.entity = purchaseOrderItemEntity;
    }

    @Override
    public final Object call() throws Exception {
        PurchaseOrderItemDaoImpl purchaseOrderItemDaoImpl = this.dao;
        RoomDatabase roomDatabase = purchaseOrderItemDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful, so endTransaction in finally
            // discards the insert and the exception reaches the caller.
            purchaseOrderItemDaoImpl.__insertAdapterOfPurchaseOrderItemEntity.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

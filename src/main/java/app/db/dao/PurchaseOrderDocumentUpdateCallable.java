/*
 * Updates one purchase order document through the owner's update adapter inside a transaction and
 * returns Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PurchaseOrderDocumentUpdateCallable implements Callable {

    public final PurchaseOrderDocumentDaoImpl owner;
    public final PurchaseOrderDocumentEntity entity;

    public PurchaseOrderDocumentUpdateCallable(PurchaseOrderDocumentDaoImpl owner, PurchaseOrderDocumentEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        RoomDatabase database = owner.__db;
        database.beginTransaction();
        try {
            // handle runs the adapter's update for this entity and its result is discarded; an
            // exception skips setTransactionSuccessful, so endTransaction rolls back.
            owner.__updateAdapterOfPurchaseOrderDocumentEntity.handle(entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}

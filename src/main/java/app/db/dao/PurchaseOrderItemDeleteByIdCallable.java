/*
 * Deletes one purchase order item row by id with the DAO's shared delete statement, inside a
 * transaction, and returns Unit.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class PurchaseOrderItemDeleteByIdCallable implements Callable {

    public final PurchaseOrderItemDaoImpl dao;
    public final long id;

    public PurchaseOrderItemDeleteByIdCallable(PurchaseOrderItemDaoImpl purchaseOrderItemDaoImpl, long id) {
        this.dao = purchaseOrderItemDaoImpl;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final kotlin.Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement;
        sharedSQLiteStatement = this.dao.deleteByIdStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The id fills the statement's single parameter.
        acquire.bindLong(1, this.id);
        this.dao.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            // Released after the transaction ends, even when the delete throws, so the shared
            // statement can be acquired again.
            sharedSQLiteStatement.release(acquire);
        }
    }
}

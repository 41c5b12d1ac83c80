/*
 * Stores one purchase invoice item through the DAO's upsertion adapter inside an explicit
 * transaction and returns Unit for the Kotlin caller.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PurchaseInvoiceItemInsertCall implements Callable {
    public final PurchaseInvoiceItemDaoImpl dao;
    public final PurchaseInvoiceItemEntity item;

    public PurchaseInvoiceItemInsertCall(PurchaseInvoiceItemDaoImpl purchaseInvoiceItemDaoImpl, PurchaseInvoiceItemEntity purchaseInvoiceItemEntity) {
        this.dao = purchaseInvoiceItemDaoImpl;
        this.item = purchaseInvoiceItemEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached, so if
        // handle throws, the transaction is rolled back.
        this.dao.__db.beginTransaction();
        try {
            this.dao.__upsertionAdapterOfPurchaseInvoiceItemEntity.handle(this.item);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}

/*
 * Runs the owning DAO's insertion adapter for one item between beginTransaction and endTransaction
 * on the owner's database. The write commits only when the adapter returns normally.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one purchase-invoice item in its own transaction and returns kotlin.Unit.INSTANCE when it succeeds.
 */
public final class PurchaseInvoiceItemInsertCallable implements Callable {
    public final PurchaseInvoiceItemDaoImpl owner;
    public final PurchaseInvoiceItemEntity item;

    public PurchaseInvoiceItemInsertCallable(PurchaseInvoiceItemDaoImpl purchaseInvoiceItemDao, PurchaseInvoiceItemEntity purchaseInvoiceItemEntity) {
        this.owner = purchaseInvoiceItemDao;
        this.item = purchaseInvoiceItemEntity;
    }

    @Override
    public Object call() throws Exception {
        RoomDatabase database = this.owner.database;
        database.beginTransaction();
        try {
            this.owner.insertionAdapter.insert(this.item);
            // Success is marked only after the insert returns. If the insert throws, this step is
            // skipped and endTransaction rolls the write back.
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // Ending the transaction in finally means it is always closed, committing on success
            // and rolling back on an exception.
            database.endTransaction();
        }
    }
}

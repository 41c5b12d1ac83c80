/*
 * Inserts one purchase invoice in a transaction and returns the id from the DAO's insert adapter.
 * One instance serves one call.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity;

import java.util.concurrent.Callable;

public final class PurchaseInvoiceInsertCallable implements Callable<Long> {
    public final PurchaseInvoiceDao_Impl dao;
    public final PurchaseInvoiceEntity entity;

    @Override
    public Long call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // The new row id is returned; with no row inserted the adapter gives -1.
            long id = this.dao.insertAdapter.insertAndReturnId(this.entity);
            database.setTransactionSuccessful();
            return id;
        } finally {
            // Without the success mark, for example after an exception, the insert is rolled back.
            database.endTransaction();
        }
    }

    public PurchaseInvoiceInsertCallable(PurchaseInvoiceDao_Impl purchaseInvoiceDao2,
            PurchaseInvoiceEntity purchaseInvoiceEntity) {
        this.dao = purchaseInvoiceDao2;
        this.entity = purchaseInvoiceEntity;
    }
}

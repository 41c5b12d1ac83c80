/*
 * Writes one online-order payment transaction through the DAO's insert adapter inside a
 * transaction. Unit is returned because no row id is passed back.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OnlineOrderPaymentInsertCallable implements Callable<Unit> {
    public final OnlineOrderPaymentTransactionDaoImpl dao;
    public final OnlineOrderPaymentTransactionEntity entity;

    @Override
    public Unit call() throws Exception {
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            // insert discards the row id, unlike insertAndReturnId used elsewhere, so the caller
            // gets no key back.
            this.dao.__insertAdapterOfOnlineOrderPaymentTransactionEntity.insert(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If the insert fails, the transaction ends without being marked successful and the
            // write is rolled back.
            database.endTransaction();
        }
    }

    public OnlineOrderPaymentInsertCallable(OnlineOrderPaymentTransactionDaoImpl onlineOrderPaymentTransactionDaoImpl, OnlineOrderPaymentTransactionEntity onlineOrderPaymentTransactionEntity) {
        this.dao = onlineOrderPaymentTransactionDaoImpl;
        this.entity = onlineOrderPaymentTransactionEntity;
    }
}

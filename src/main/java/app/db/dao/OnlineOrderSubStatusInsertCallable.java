/*
 * Inserts one online order sub-status row through the DAO's insertion adapter inside a transaction
 * and returns the new row id. If the insert throws, the transaction ends without being marked
 * successful, so nothing is committed.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity;

import java.util.concurrent.Callable;

public final class OnlineOrderSubStatusInsertCallable implements Callable {
    public final OnlineOrderSubStatusDaoImpl dao;
    public final OnlineOrderSubStatusEntity entity;

    public OnlineOrderSubStatusInsertCallable(OnlineOrderSubStatusDaoImpl onlineOrderSubStatusDaoImpl, OnlineOrderSubStatusEntity onlineOrderSubStatusEntity) {
        this.dao = onlineOrderSubStatusDaoImpl;
        this.entity = onlineOrderSubStatusEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            // The returned id is the SQLite rowid of the inserted row.
            long insertAndReturnId = this.dao.insertAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}

/*
 * Inserts a whole list of entities through the dao's insert adapter in one transaction and returns
 * Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListCall implements Callable {
    public final List entities;

    public final JointGroupDaoImpl dao;

    public InsertListCall(JointGroupDaoImpl dao, List list) {
        this.dao = dao;
        this.entities = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            // If any insert throws, the transaction is not marked successful, so endTransaction
            // rolls back the entire list.
            this.dao.__insertAdapter.insert(this.entities);
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}

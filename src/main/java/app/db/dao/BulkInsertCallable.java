/*
 * Inserts every entity in a list through the DAO's insertion adapter within a single transaction
 * and returns Unit, so the batch commits together or not at all.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BulkInsertCallable implements Callable<Unit> {
    public final OnlineOrderDaoImpl dao;

    public final List items;

    public BulkInsertCallable(OnlineOrderDaoImpl dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfOnlineOrderEntity.insert(this.items);
            // Reached only if insert did not throw; without this call endTransaction rolls the
            // whole list back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}

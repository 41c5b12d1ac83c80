/*
 * Inserts one workplace and trade object link through the DAO's insert adapter, inside a
 * transaction on the DAO's database. It returns Unit so it can serve as a coroutine body.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.WorkplaceEvneVexEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertWorkplaceTradeObjectCallable implements Callable<Unit> {
    public final WorkplaceEvneVexEntity entity;

    public InsertWorkplaceTradeObjectCallable(WorkplaceTradeObjectDaoImpl workplaceTradeObjectDaoImpl, WorkplaceEvneVexEntity entity) {
        this.entity = entity;
        this.dao = workplaceTradeObjectDaoImpl;
    }

    public final WorkplaceTradeObjectDaoImpl dao;

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(entity);
            // Marking success before endTransaction keeps the insert. If insert throws,
            // endTransaction in the finally block rolls it back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}

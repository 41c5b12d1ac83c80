/*
 * Inserts one goods entity through the DAO's insertion adapter inside a transaction, and returns
 * Kotlin's Unit after the insert commits.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GoodInsertCallable implements Callable {
    public final GoodDaoImpl dao;
    public final GoodEntity good;

    public GoodInsertCallable(GoodDaoImpl dao, GoodEntity good) {
        this.dao = dao;
        this.good = good;
    }

    @Override
    public final Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
            // rolls the insert back.
            dao.insertionAdapter.insert(good);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}

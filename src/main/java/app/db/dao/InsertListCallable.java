/*
 * Inserts a whole list of entities through the DAO's insertion adapter in one Room transaction and
 * returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListCallable implements Callable<Unit> {

    public final List list;

    public final OnlineOrderPaymentTransactionDaoImpl dao;

    public InsertListCallable(OnlineOrderPaymentTransactionDaoImpl onlineOrderPaymentTransactionDaoImpl,
            ArrayList list) {
        this.dao = onlineOrderPaymentTransactionDaoImpl;
        this.list = list;
    }

    @Override
    public final Unit call()
            throws Exception {
        OnlineOrderPaymentTransactionDaoImpl onlineOrderPaymentTransactionDao = this.dao;
        RoomDatabase roomDatabase = onlineOrderPaymentTransactionDao.database;
        roomDatabase.beginTransaction();
        try {
            // Every row is written inside the single transaction opened above. If any element
            // fails, the rows already inserted from this list are rolled back too.
            onlineOrderPaymentTransactionDao.insertionAdapter.insert(this.list);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

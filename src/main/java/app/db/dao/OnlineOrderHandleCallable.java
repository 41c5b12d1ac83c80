/*
 * Applies the dao's update adapter to one online order inside a transaction and returns Unit for
 * coroutine callers. handle binds the entity and runs the adapter's statement, but its
 * affected-row count is dropped, so an entity matching no row completes without error. A thrown
 * exception leaves the transaction unmarked, and it is rolled back.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OnlineOrderHandleCallable implements Callable<Unit> {
    public final OnlineOrderDaoImpl dao;
    public final OnlineOrderEntity entity;

    public OnlineOrderHandleCallable(OnlineOrderDaoImpl onlineOrderDao, OnlineOrderEntity onlineOrderEntity) {
        this.dao = onlineOrderDao;
        this.entity = onlineOrderEntity;
    }

    @Override
    public final Unit call() throws Exception {
        OnlineOrderDaoImpl onlineOrderDao = this.dao;
        RoomDatabase roomDatabase = onlineOrderDao.__db;
        roomDatabase.beginTransaction();
        try {
            onlineOrderDao.__updateAdapterOfOnlineOrderEntity.handle(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

/*
 * Implements the link-table DAO by handing each suspend call to CoroutinesRoom.execute, together
 * with a callable that does the database work. The true argument marks each call as a transaction.
 * The constructor builds the insert adapter once from the same database, and later inserts share
 * it.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.ActionEvneVexEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;


import java.util.List;

public final class ActionTradeObjectDaoImpl
        implements ActionTradeObjectDao {

    public final RoomDatabase __db;

    public final ActionTradeObjectInsertAdapter insertAdapter;

    public ActionTradeObjectDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new ActionTradeObjectInsertAdapter(__db);
    }

    @Override
    public final Object insertAll(final List<ActionEvneVexEntity> entities,
            final Continuation<? super Unit> continuation) {
        // The insert callable is given this DAO and the entity list, so it runs against the same
        // database and adapter.
        return CoroutinesRoom.execute(__db, true, new InsertPurchaseOrderDocumentsTransaction(
                ActionTradeObjectDaoImpl.this, entities), continuation);
    }

    @Override
    public final Object deleteByActionIds(final List<Long> actionIds,
            final Continuation<? super Unit> continuation) {
        // The delete callable builds a new statement on each call, because the number of
        // placeholders depends on the size of the list.
        return CoroutinesRoom.execute(__db, true, new ActionTradeObjectDeleteCallable(ActionTradeObjectDaoImpl.this, actionIds), continuation);
    }
}

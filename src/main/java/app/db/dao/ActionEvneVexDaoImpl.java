package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.ActionEvneVexEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;


import java.util.List;

/**
 * Room DAO for action to trade object links. Writes go through CoroutinesRoom in transactions.
 */
public final class ActionEvneVexDaoImpl
        implements ActionEvneVexDao {

    public final RoomDatabase __db;

    public final ActionEvneVexInsertAdapter insertAdapter;

    public ActionEvneVexDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new ActionEvneVexInsertAdapter(__db);
    }

    @Override
    public final Object insertAll(final List<ActionEvneVexEntity> entities,
            final Continuation<? super Unit> continuation) {
        // true runs the callable inside a transaction. The callable's class name does not match
        // the entity it handles here.
        return CoroutinesRoom.execute(__db, true, new InsertPurchaseOrderDocumentsTransaction(
                ActionEvneVexDaoImpl.this, entities), continuation);
    }

    @Override
    public final Object deleteByActionIds(final List<Long> actionIds,
            final Continuation<? super Unit> continuation) {
        // Deletes the links for every action id in the list, inside one transaction.
        return CoroutinesRoom.execute(__db, true, new ActionEvneVexDeleteCallable(ActionEvneVexDaoImpl.this, actionIds), continuation);
    }
}

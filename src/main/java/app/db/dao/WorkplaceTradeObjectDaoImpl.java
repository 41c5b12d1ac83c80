/*
 * Implements WorkplaceTradeObjectDao over a RoomDatabase. Each suspend call wraps its work in a
 * Callable and hands it to CoroutinesRoom, which runs it in a transaction off the calling thread
 * and resumes the coroutine with the result.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.WorkplaceEvneVexEntity;


public final class WorkplaceTradeObjectDaoImpl implements WorkplaceTradeObjectDao {
    public final RoomDatabase database;

    public final InsertAdapter insertAdapter;

    /**
     * One reusable DELETE statement, acquired and released by
     * WorkplaceTradeObjectDeleteByWorkplaceCallable on each call.
     */
    public final DeleteByWorkplaceStatement deleteByWorkplaceStatement;

    public WorkplaceTradeObjectDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        new UpdateAdapter(database);
        this.deleteByWorkplaceStatement = new DeleteByWorkplaceStatement(database);
        new DeleteAllStatement(database);
    }

    @Override
    public Object insert(final WorkplaceEvneVexEntity object, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.Companion.execute(database, true, new InsertWorkplaceTradeObjectCallable(this, object), $completion);
    }

    @Override
    public Object deleteByWorkplaceId(final long workplaceId,
            final Continuation<? super Unit> $completion) {
        // The callable reads this DAO's database and statement fields, so it takes the instance
        // itself.
        return CoroutinesRoom.Companion.execute(database, true, new WorkplaceTradeObjectDeleteByWorkplaceCallable(this, workplaceId), $completion);
    }
}

/*
 * Implements ScannerImageDao on top of Room. The constructor builds one insert adapter and one
 * delete-all statement over the given database. Each method hands a callable to
 * CoroutinesRoom.execute, which runs it and completes the coroutine with its result.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ScannerImageDaoImpl implements ScannerImageDao {
    public final RoomDatabase __db;
    public final ScannerImageDeleteAllStatement __preparedStmtOfDeleteAll;
    public final ScannerImageInsertAdapter __insertAdapterOfScannerImageEntity;

    public ScannerImageDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfScannerImageEntity = new ScannerImageInsertAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new ScannerImageDeleteAllStatement(roomDatabase);
    }

    @Override
    public Object insertAll(List<ScannerImageEntity> list, Continuation<? super Unit> continuation) {
        // true asks Room to wrap the ListInsertTask in a transaction, so the whole list insert
        // commits or rolls back as one.
        return CoroutinesRoom.execute(this.__db, true, new ListInsertTask(this, list), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteAllShiftsCallable(this), continuation);
    }

    @Override
    public Object findByStepAndOrder(int order, long stepId, Continuation<? super ScannerImageEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM scanner_images WHERE step_id = ? AND `order` = ?", 2);
        // order comes first in the signature but is bound second; for example, order 3 with stepId
        // 12 binds step_id = 12 and `order` = 3.
        acquire.bindLong(1, stepId);
        acquire.bindLong(2, order);
        // The read runs without a transaction and with a cancellation signal, so cancelling the
        // coroutine can stop the query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new ScannerImageLoader(this, acquire), continuation);
    }
}

/*
 * Implements the read-notification DAO on top of a RoomDatabase. The insert goes through a stored
 * insertion adapter wrapped in a callable. The two lookups build bound queries whose rows are
 * mapped by ReadNotificationQuery and ReadNotificationListQuery. Every method suspends through
 * CoroutinesRoom.execute and delivers its result through the continuation.
 */
package app.db.dao;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadNotificationDaoImpl implements ReadNotificationDao {
    public final RoomDatabase database;

    public final ReadNotificationInsertAdapter insertAdapter;

    public ReadNotificationDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ReadNotificationInsertAdapter(database);
        // The update adapter and the delete statement are created but not kept
        new ReadNotificationUpdateAdapter(database);
        new ReadNotificationDeleteStatement(database);
    }

    @Override
    public Object insertReadNotification(final ReadNotificationEntity readNotification,
            final Continuation<? super Unit> $completion) {
        // The true flag runs the insert callable inside a transaction.
        return CoroutinesRoom.execute(database, true, new InsertReadNotificationCallable(this, readNotification), $completion);
    }

    @Override
    public Object findReadNotification(final int id, final long userId,
            final Continuation<? super ReadNotificationEntity> $completion) {
        // The query has two placeholders, bound from index 1: first the int notification id
        // widened to long, then the user id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM read_notifications_table WHERE notification_id = ? AND user_id = ?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        // The signal lets coroutine cancellation interrupt the running query. false means the read
        // runs without a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new ReadNotificationQuery(this, _statement), (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public Object getAllReadNotifications(
            final Continuation<? super List<ReadNotificationEntity>> $completion) {
        // With no arguments, the query returns every row of the table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM read_notifications_table", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new ReadNotificationListQuery(this, _statement), $completion);
    }
}

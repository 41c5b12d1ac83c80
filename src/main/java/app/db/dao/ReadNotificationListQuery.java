/*
 * Reads every row of a prepared query into ReadNotificationEntity objects, one per row in cursor
 * order, looking up the id, notification id and user id columns by name. The cursor is closed and
 * the query released when the call ends, whether it returns or throws.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReadNotificationListQuery implements Callable<List<ReadNotificationEntity>> {
    public final ReadNotificationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ReadNotificationListQuery(ReadNotificationDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<ReadNotificationEntity> call() throws Exception {
        final RoomDatabase database = dao.database;
        final RoomSQLiteQuery _statement = query;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each lookup throws when its column is missing, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            // An empty result yields an empty list, not null.
            final List<ReadNotificationEntity> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReadNotificationEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpNotificationId;
                // notification_id is read as an int, while id and user_id are read as longs,
                // matching the entity's constructor types.
                _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item = new ReadNotificationEntity(_tmpId,_tmpNotificationId,_tmpUserId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Runs a prepared query and maps at most its first row to a ReadNotificationEntity, returning null
 * when the query yields no rows. Columns id, notification_id and user_id are found by name, and
 * the finally block closes the cursor and releases the statement.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadNotificationQuery implements Callable<Object> {
  public final RoomSQLiteQuery _statement;

  public final ReadNotificationDaoImpl dao;

  public ReadNotificationQuery(ReadNotificationDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;

    this._statement = _statement;
  }

  @Override
  public final Object call() throws Exception {
    ReadNotificationEntity _result = null;
    final Cursor _cursor = DBUtil.query(dao.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Only the first row is used and any further rows are ignored; an empty cursor leaves
      // _result null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpNotificationId;
        // notification_id is read as an int while id and user_id are longs; none of the three is
        // null-checked.
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new ReadNotificationEntity(_tmpId,_tmpNotificationId,_tmpUserId);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

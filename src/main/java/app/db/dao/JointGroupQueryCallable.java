/*
 * Runs an already bound joint-group query on the DAO's database and maps each row to a
 * JointGroupEntity built from id, organization_id and config. It closes the cursor and releases
 * the query when done.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.JointGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class JointGroupQueryCallable implements Callable<List<JointGroupEntity>> {
  public final JointGroupDaoImpl dao;
  public final RoomSQLiteQuery statement;

  public JointGroupQueryCallable(JointGroupDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @NonNull
  @Override
  public final List<JointGroupEntity> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      // Columns are found by name, so their order in the result does not matter, but a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      // With no rows the list stays empty; a NULL organization_id or config becomes null in the
      // entity.
      final List<JointGroupEntity> _result = new ArrayList<JointGroupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JointGroupEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        _item = new JointGroupEntity(_tmpId,_tmpOrganizationId,_tmpConfig);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are released even if mapping throws, so one instance serves a single
      // call.
      _cursor.close();
      statement.release();
    }
  }
}

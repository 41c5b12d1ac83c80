/*
 * Runs a Room query and collects the first column of every row as a Long in cursor order; the
 * cursor and pooled statement are released even if reading fails.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IdListCallable implements Callable<List<Long>> {
  public final NomenclatureDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public IdListCallable(NomenclatureDaoImpl dao, RoomSQLiteQuery resultRoomSQLiteQuery) {
    this.dao = dao;
    this.statement = resultRoomSQLiteQuery;
  }

  @Override
  public List<Long> call() throws Exception {
    Cursor result = DBUtil.query(this.dao.__db, this.statement, false, null);
    try {
      List<Long> items = new ArrayList<Long>(result.getCount());
      while (result.moveToNext()) {
        // A SQL NULL becomes a null element rather than 0, so callers may find nulls inside the
        // list.
        items.add(result.isNull(0) ? null : Long.valueOf(result.getLong(0)));
      }
      return items;
    } finally {
      result.close();
      this.statement.release();
    }
  }
}

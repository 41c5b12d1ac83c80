/*
 * Runs a ReceiptDaoImpl query and returns column 0 of the first row as an Integer. It returns null
 * when there is no row or that value is SQL NULL, and any later rows are ignored. The cursor is
 * closed and the query released in finally, so the query is spent after this one call.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQuery implements Callable {
  public final ReceiptDaoImpl dao;
  public final RoomSQLiteQuery query;

  public FirstIntQuery(ReceiptDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final Integer _result;
      if(cursor.moveToFirst()) {
        final Integer _tmp;
        if (cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      query.release();
    }
  }
}

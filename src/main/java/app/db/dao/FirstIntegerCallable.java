/*
 * Runs a Room query and returns the first column of the first row as an Integer, or null when
 * there are no rows or that value is NULL; the cursor and statement are released afterwards.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntegerCallable implements Callable<Integer> {
  public final TradeObjectNomenclatureDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public FirstIntegerCallable(TradeObjectNomenclatureDaoImpl dao, RoomSQLiteQuery resultRoomSQLiteQuery) {
    this.dao = dao;
    this.statement = resultRoomSQLiteQuery;
  }

  @Override
  public Integer call() throws Exception {
    Cursor result = DBUtil.query(this.dao.__db, this.statement, false, null);
    try {
      // Any further rows and columns are ignored.
      if (result.moveToFirst() && !result.isNull(0)) {
        return result.getInt(0);
      }
      return null;
    } finally {
      result.close();
      this.statement.release();
    }
  }
}

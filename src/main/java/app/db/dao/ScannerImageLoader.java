/*
 * Loads at most one scanner image row from a ScannerImageDaoImpl query into a ScannerImageEntity,
 * or returns null when no row comes back. Column indexes are resolved by name, only the first row
 * is mapped, and the cursor and query are freed in finally.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity;

import java.util.concurrent.Callable;

public final class ScannerImageLoader implements Callable {
  public final ScannerImageDaoImpl dao;
  public final RoomSQLiteQuery query;

  public ScannerImageLoader(ScannerImageDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final int cursorIndexOfScannerStepId = CursorUtil.getColumnIndexOrThrow(cursor, "scannerStepId");
      final int cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(cursor, "step_id");
      final int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
      final int cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
      final ScannerImageEntity _result;
      if(cursor.moveToFirst()) {
        // scannerStepId and order are read as primitives without null checks. step_id is a boxed
        // Long, so a NULL column gives null.
        final long _tmpScannerStepId;
        _tmpScannerStepId = cursor.getLong(cursorIndexOfScannerStepId);
        final Long _tmpStepId;
        if (cursor.isNull(cursorIndexOfStepId)) {
          _tmpStepId = null;
        } else {
          _tmpStepId = cursor.getLong(cursorIndexOfStepId);
        }
        final int _tmpOrder;
        _tmpOrder = cursor.getInt(cursorIndexOfOrder);
        // The image is read as raw bytes. A NULL column gives null, not an empty array.
        final byte[] _tmpImage;
        if (cursor.isNull(cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = cursor.getBlob(cursorIndexOfImage);
        }
        _result = new ScannerImageEntity(_tmpScannerStepId,_tmpStepId,_tmpOrder,_tmpImage);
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

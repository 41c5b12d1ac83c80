/*
 * Runs a prepared Room query and maps only its first row to a CompositeGoodEntity, returning null
 * when the result is empty. The column handling matches the list loader. The one difference is the
 * type column: here its text goes to CompositeGoodDaoImpl.parseCompositeType. Cursor and query are
 * closed and released in finally, so each loader is called once.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.enums.CompositeType;
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

public final class CompositeGoodLoader implements Callable<CompositeGoodEntity> {
  public final RoomSQLiteQuery query;

  public final CompositeGoodDaoImpl dao;

  public CompositeGoodLoader(CompositeGoodDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public CompositeGoodEntity call() throws Exception {
    // Stays null when the query returns no rows, and that null is what call() hands back.
    CompositeGoodEntity _result = null;
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_id");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      // Only the first row is read. Any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpNomenclatureId;
        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        final CompositeType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // The conversion from text to CompositeType, including what happens on null or unknown
        // text, is left to the DAO helper.
        _tmpType = CompositeGoodDaoImpl.parseCompositeType(dao, _tmp);
        final BigDecimal _tmpQuantity;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuantity);
        }
        // quantity and price are read as text and passed to toDecimal. A NULL column passes null.
        _tmpQuantity = dao.converter.toDecimal(_tmp_1);
        final Long _tmpLinkId;
        if (_cursor.isNull(_cursorIndexOfLinkId)) {
          _tmpLinkId = null;
        } else {
          _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId);
        }
        final BigDecimal _tmpPrice;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPrice);
        }
        _tmpPrice = dao.converter.toDecimal(_tmp_2);
        _result = new CompositeGoodEntity(_tmpNomenclatureId,_tmpParentId,_tmpType,_tmpQuantity,_tmpLinkId,_tmpPrice);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}

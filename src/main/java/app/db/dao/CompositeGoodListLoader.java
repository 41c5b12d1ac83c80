/*
 * Runs a prepared Room query and turns each row into a CompositeGoodContainer, which pairs a
 * CompositeGoodEntity built from the link columns with CompositeGoodAdditionalData built from the
 * nomenclature name, unit code and picture. The caller binds the query and hands it over. From
 * then on call() owns it: the cursor is closed and the query released in finally, so one loader
 * serves a single call. Decimal text columns are turned into BigDecimal by the DAO's converter.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.enums.CompositeType;
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity;
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodAdditionalData;
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CompositeGoodListLoader implements Callable<List<CompositeGoodContainer>> {
  /**
   * Released back to Room's pool at the end of call(), so the caller must not reuse it afterwards.
   */
  public final RoomSQLiteQuery query;

  public final GoodDaoImpl dao;

  public CompositeGoodListLoader(GoodDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<CompositeGoodContainer> call() throws Exception {
    // Passing false gives the live cursor without copying it. The null cancellation signal means
    // the read cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column indexes are resolved once before the loop. If the query's result lacks any of these
      // columns, this throws before any row is read.
      final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_id");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfNomenclatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureName");
      final int _cursorIndexOfNomenclatureUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureUnitCode");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      // getCount() pre-sizes the list to the exact row count.
      final List<CompositeGoodContainer> _result = new ArrayList<CompositeGoodContainer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompositeGoodEntity _tmpCompositeGoodEntity;
        final long _tmpNomenclatureId;
        // nomenclature_id and parent_id are read as primitive longs with no null check, so a NULL
        // in either column reads as 0.
        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        final CompositeType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // A NULL type becomes a null CompositeType instead of an error.
        if (_tmp == null) {
          _tmpType = null;
        } else {
          // Matching is exact and case-sensitive. For example "modifier" in lower case falls to
          // default, which aborts the whole load; finally still closes the cursor.
          switch (_tmp) {
            case "MODIFIER":
              _tmpType = CompositeType.MODIFIER;
              break;
            case "INGREDIENT":
              _tmpType = CompositeType.INGREDIENT;
              break;
            case "RELATED":
              _tmpType = CompositeType.RELATED;
              break;
            case "ANALOG":
              _tmpType = CompositeType.ANALOG;
              break;
            default:
              throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_tmp));
          }
        }
        final BigDecimal _tmpQuantity;
        final String _tmp_1;
        // Quantity is read as text so the converter can build an exact BigDecimal. A NULL column
        // passes null to toDecimal.
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuantity);
        }
        _tmpQuantity = dao.converter.toDecimal(_tmp_1);
        final Long _tmpLinkId;
        // link_id is optional, so it is kept as a boxed Long and stays null for NULL.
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
        _tmpCompositeGoodEntity = new CompositeGoodEntity(_tmpNomenclatureId,_tmpParentId,_tmpType,_tmpQuantity,_tmpLinkId,_tmpPrice);
        final CompositeGoodAdditionalData _tmpCompositeGoodAdditionalData;
        final String _tmpNomenclatureName;
        if (_cursor.isNull(_cursorIndexOfNomenclatureName)) {
          _tmpNomenclatureName = null;
        } else {
          _tmpNomenclatureName = _cursor.getString(_cursorIndexOfNomenclatureName);
        }
        final long _tmpNomenclatureUnitCode;
        // Unit code and picture are primitives, so a NULL in either reads as 0.
        _tmpNomenclatureUnitCode = _cursor.getLong(_cursorIndexOfNomenclatureUnitCode);
        final long _tmpPicture;
        _tmpPicture = _cursor.getLong(_cursorIndexOfPicture);
        _tmpCompositeGoodAdditionalData = new CompositeGoodAdditionalData(_tmpNomenclatureName,_tmpNomenclatureUnitCode,_tmpPicture);
        _result.add(new CompositeGoodContainer(_tmpCompositeGoodEntity,_tmpCompositeGoodAdditionalData));
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query lets the released query be reused by Room
      // without a cursor still open on it.
      _cursor.close();
      query.release();
    }
  }
}

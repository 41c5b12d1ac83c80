/*
 * Turns the rows of a prepared query into a list of CompositeGoodEntity objects when run as a
 * Callable, reading six columns from each row. The DAO supplies the database the query runs on and
 * the parser for the type column. The caller supplies a RoomSQLiteQuery that is already bound. The
 * cursor is closed and the query released in a finally block, so once call returns or throws, the
 * query has gone back to Room's pool and this instance should not be called again.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.enums.CompositeType;
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class CompositeGoodVisibleChildrenQuery implements Callable<List<? extends CompositeGoodEntity>> {
    public final RoomSQLiteQuery query;

    public CompositeGoodVisibleChildrenQuery(CompositeGoodDaoImpl compositeGoodDaoImpl, RoomSQLiteQuery query) {
        this.query = query;
        this.dao = compositeGoodDaoImpl;
    }

    public final CompositeGoodDaoImpl dao;

    @Override
    public List<? extends CompositeGoodEntity> call() throws Exception {
        List<? extends CompositeGoodEntity> _result;
        // The false argument reads from the live cursor without copying it into memory, and the
        // null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
            // if the query's result lacks any of these six names.
            final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_id");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            // The list is sized to the row count, and zero rows give an empty list, never null.
            final List<CompositeGoodEntity> _result_ = new ArrayList<CompositeGoodEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CompositeGoodEntity _item;
                final long _tmpNomenclatureId;
                _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final CompositeType _tmpType;
                final String _tmp;
                // type has no null check, so whatever the column holds, NULL included, goes
                // straight to parseCompositeType.
                _tmp = _cursor.getString(_cursorIndexOfType);
                _tmpType = CompositeGoodDaoImpl.parseCompositeType(dao, _tmp);
                final BigDecimal _tmpQuantity;
                final String _tmp_1;
                // quantity and price turn SQL NULL into a Java null before conversion, so
                // DatabaseConverters.toBigDecimal also receives null input.
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfQuantity);
                }
                _tmpQuantity = DatabaseConverters.toBigDecimal(_tmp_1);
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
                _tmpPrice = DatabaseConverters.toBigDecimal(_tmp_2);
                _item = new CompositeGoodEntity(_tmpNomenclatureId,_tmpParentId,_tmpType,_tmpQuantity,_tmpLinkId,_tmpPrice);
                _result_.add(_item);
            }
            _result = _result_;

        } finally {
            _cursor.close();
            query.release();
        }
        return _result;
    }
}

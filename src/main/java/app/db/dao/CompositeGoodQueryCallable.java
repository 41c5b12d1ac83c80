/*
 * Runs a prepared Room query against the DAO's database and turns every result row into a
 * CompositeGoodEntity, collecting them in a list. Column positions are looked up by name once,
 * then each row is read field by field. The type text goes through the DAO's parser, and the
 * quantity and price text go through DatabaseConverters. The cursor is closed and the query
 * released in a finally block, so each instance serves a single call.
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

public final class CompositeGoodQueryCallable implements Callable {
    /**
     * Handed back to Room by release at the end of call, so it cannot be run again through this
     * instance.
     */
    public final RoomSQLiteQuery query;

    public final CompositeGoodDaoImpl dao;

    public CompositeGoodQueryCallable(final CompositeGoodDaoImpl compositeGoodDao_Impl,
            final RoomSQLiteQuery _statement) {
        this.dao = compositeGoodDao_Impl;
        this.query = _statement;
    }

    @Override
    public final Object call() throws Exception {
        final int _cursorIndexOfNomenclatureId;
        final int _cursorIndexOfParentId;
        final int _cursorIndexOfType;
        final int _cursorIndexOfQuantity;
        final int _cursorIndexOfLinkId;
        final int _cursorIndexOfPrice;
        // The false and null arguments request no cursor copy and no cancellation signal; the
        // cursor stays open until the finally block.
        final Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // All six indices are resolved before any row is read, so a result lacking one of
            // these columns throws here rather than partway through the list.
            _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
            _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_id");
            _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            // Sized from the row count; a query with no rows returns this empty list, not null.
            final List<CompositeGoodEntity> _result = new ArrayList<CompositeGoodEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CompositeGoodEntity _item;
                final long _tmpNomenclatureId;
                _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final CompositeType _tmpType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                // The type text is read without an isNull check and handed as is to the DAO's
                // parser.
                _tmpType = CompositeGoodDaoImpl.parseCompositeType(this.dao, _tmp);
                final BigDecimal _tmpQuantity;
                final String _tmp_1;
                // Quantity and price are stored as text; a NULL column reaches toBigDecimal as
                // null instead of being read as a string.
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfQuantity);
                }
                _tmpQuantity = DatabaseConverters.toBigDecimal(_tmp_1);
                final Long _tmpLinkId;
                // A NULL link_id stays a null Long, whereas getLong alone yields a primitive that
                // cannot be null.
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
                _item = new CompositeGoodEntity(_tmpNomenclatureId, _tmpParentId, _tmpType, _tmpQuantity, _tmpLinkId, _tmpPrice);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}

/*
 * Runs one prepared Room query against the keg-opening DAO's database and turns every result row
 * into a KegOpeningEntity, returning them as a List in cursor order. The caller builds the
 * RoomSQLiteQuery and hands it over together with the DAO. call() looks up each column by name,
 * copies the row values, and in its finally block closes the cursor and releases the statement.
 * Because columns are found by name, the query may return them in any order, but it must include
 * all sixteen.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus;
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


@SuppressWarnings({"unchecked", "deprecation"})
public final class KegOpeningsQuery implements Callable<Object> {
  // Owned by this instance once passed in. call() releases it back to Room in its finally block,
  // so an instance serves a single call() and the query must not be run again afterwards.
  public final RoomSQLiteQuery _statement;

  // Supplies the database the query runs on and the stringToStatus mapping used for the status
  // column.
  public final KegOpeningDaoImpl dao;

  public KegOpeningsQuery(KegOpeningDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;

    this._statement = _statement;
  }

  // The result is declared Object but is always a List<KegOpeningEntity>; an empty result set
  // gives an empty list, not null.
  @Override
  public final Object call() throws Exception {
    // false means the cursor is used as returned rather than copied into memory, and null passes
    // no cancellation signal, so the read cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(dao.database, _statement, false, null);
    try {
      // Each lookup throws if the named column is absent from the result, so a query that drops or
      // renames a column fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
      final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
      final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_name");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cz_connect_tap_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_on_server");
      final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_on_server");
      // Capacity is the row count so the list does not regrow; a count of zero skips the loop and
      // returns an empty list.
      final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KegOpeningEntity _item;
        // id is a boxed Long and SQL NULL stays null, unlike workplace, nomenclature and user
        // below, which are primitive longs read without a null check.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final String _tmpTradeObjectId;
        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
          _tmpTradeObjectId = null;
        } else {
          _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
        }
        // No isNull check here, so these three columns are assumed non-null; whatever getLong
        // yields for a NULL value goes straight into the entity.
        final long _tmpWorkplaceId;
        _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
        final long _tmpNomenclatureId;
        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpTapName;
        if (_cursor.isNull(_cursorIndexOfTapName)) {
          _tmpTapName = null;
        } else {
          _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
        }
        final BigDecimal _tmpVolume;
        // volume is stored as text and turned into a BigDecimal by DatabaseConverters, which keeps its
        // decimal digits exact. A NULL column reaches the converter as null.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVolume);
        }
        _tmpVolume = DatabaseConverters.toBigDecimal(_tmp);
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getString(_cursorIndexOfMark);
        }
        final long _tmpOpened;
        _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
        final KegOpeningStatus _tmpStatus;
        // status has no isNull check, so the raw getString result goes straight to the DAO's
        // stringToStatus mapper.
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = KegOpeningDaoImpl.stringToStatus(dao, _tmp_1);
        final String _tmpCzConnectTapId;
        if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
          _tmpCzConnectTapId = null;
        } else {
          _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
        }
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final boolean _tmpOpenedOnServer;
        // Stored as integers and read as value != 0, so 1 and 2 both give true and only 0 gives
        // false.
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
        _tmpOpenedOnServer = _tmp_2 != 0;
        final boolean _tmpClosedOnServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
        _tmpClosedOnServer = _tmp_3 != 0;
        // Arguments follow the KegOpeningEntity constructor's parameter order, which here matches
        // the read order; adding a column means changing both the lookups above and this call.
        _item = new KegOpeningEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpWorkplaceId,_tmpNomenclatureId,_tmpUserId,_tmpTapName,_tmpVolume,_tmpExpirationDate,_tmpMark,_tmpOpened,_tmpStatus,_tmpCzConnectTapId,_tmpLocalId,_tmpOpenedOnServer,_tmpClosedOnServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Runs a prepared Room query and maps every row to a KegOpeningEntity. Nullable text columns and
 * the id stay null when NULL. Volume text goes through the DAO's toDecimal converter, and the
 * status text goes through KegOpeningDaoImpl.stringToStatus. The two server flags are stored as
 * integers and read as booleans. The loader owns the query: the cursor is closed and the query
 * released in finally, so each instance serves one call.
 */
package app.db.dao;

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

public final class KegOpeningListLoader implements Callable<List<KegOpeningEntity>> {
  public final RoomSQLiteQuery query;

  public final KegOpeningDaoImpl dao;

  public KegOpeningListLoader(KegOpeningDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<KegOpeningEntity> call() throws Exception {
    // Passing false gives the live cursor without copying it. The null cancellation signal means
    // the read cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Every column index is resolved before the loop. A missing column throws before any row is
      // built.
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
      // getCount() pre-sizes the list to the exact row count.
      final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KegOpeningEntity _item;
        final Long _tmpId;
        // The id is a boxed Long, so a NULL id, for example a row not yet given a key, stays null
        // instead of becoming 0.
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
        final long _tmpWorkplaceId;
        // workplace_id, nomenclature_id and user_id are primitive longs, so a NULL in any of them
        // reads as 0.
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
        final String _tmp;
        // Volume is read as text so the converter can build an exact BigDecimal. A NULL column
        // passes null to toDecimal.
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVolume);
        }
        _tmpVolume = dao.converter.toDecimal(_tmp);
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
        // opened is a long value, not a flag, and a NULL reads as 0.
        _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
        final KegOpeningStatus _tmpStatus;
        // The status text is passed without a null check, so a NULL status reaches stringToStatus
        // as null. That helper then decides the result.
        _tmpStatus = KegOpeningDaoImpl.stringToStatus(dao, _cursor.getString(_cursorIndexOfStatus));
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
        // Any non-zero integer counts as true. For example 1 gives true, while 0, or a NULL read
        // by getInt as 0, gives false.
        _tmpOpenedOnServer = _tmp_1 != 0;
        final boolean _tmpClosedOnServer;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfClosedOnServer);
        _tmpClosedOnServer = _tmp_2 != 0;
        // The arguments follow the constructor's parameter order. Swapping two of the same type,
        // such as the three primitive ids, would compile but store values in the wrong fields.
        _item = new KegOpeningEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpWorkplaceId,_tmpNomenclatureId,_tmpUserId,_tmpTapName,_tmpVolume,_tmpExpirationDate,_tmpMark,_tmpOpened,_tmpStatus,_tmpCzConnectTapId,_tmpLocalId,_tmpOpenedOnServer,_tmpClosedOnServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs even if a row fails to convert, so the pooled query is always returned.
      query.release();
    }
  }
}

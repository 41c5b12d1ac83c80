/*
 * Reads every row of a workplace query into a list of WorkplaceEntity objects, as a Callable run
 * against the dao's database. call() looks up each column index once, then walks the cursor,
 * turning SQL NULLs into Java nulls, the application type text into an enum, the template info
 * text into a map through DatabaseConverters and integer flags into booleans. The cursor is closed
 * and the query released when call() ends, whether it returns or throws, so the query must not be
 * run through this object again.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType;


import java.util.Map;
import java.util.concurrent.Callable;

public final class WorkplaceQuery implements Callable {
  /**
   * Query to run; released back to Room in the finally block of call().
   */
  public final RoomSQLiteQuery query;

  /**
   * Source of the database handle and the template converter touched while reading rows.
   */
  public final WorkplaceDaoImpl dao;

  public WorkplaceQuery(WorkplaceDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    // No copy of the cursor is requested and no cancellation signal is given, so rows are read
    // straight from the database cursor.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Indices are resolved once before the loop; a missing column throws
      // IllegalArgumentException here, before any row is read, so the query must name each column
      // exactly as written, including the camelCase ones.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "device_token");
      final int _cursorIndexOfDeviceIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "device_identifier");
      final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
      final int _cursorIndexOfApplicationVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "application_version");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "access_time");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfTemplateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "template_info");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfOrderNumberUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumberUpdateTime");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Sized to the row count so adding rows does not grow the list.
      final java.util.List<com.melrinia.cashdesk.android.db.entity.WorkplaceEntity> _result = new java.util.ArrayList<>(_cursor.getCount());
      // Every row becomes one workplace; no rows give an empty list.
      while (_cursor.moveToNext()) {
        final long _tmpId;
        // Id, sequence id and access time are read as primitive longs with no null check, unlike
        // the nullable text and Long columns.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final java.lang.String _tmpOrganizationId;
        // Nullable columns are tested with isNull first so a SQL NULL becomes null in the entity.
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final java.lang.String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSequenceId;
        _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
        final java.lang.String _tmpDeviceToken;
        if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
          _tmpDeviceToken = null;
        } else {
          _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        }
        final java.lang.String _tmpDeviceIdentifier;
        if (_cursor.isNull(_cursorIndexOfDeviceIdentifier)) {
          _tmpDeviceIdentifier = null;
        } else {
          _tmpDeviceIdentifier = _cursor.getString(_cursorIndexOfDeviceIdentifier);
        }
        final WorkplaceApplicationType _tmpApplicationType;
        // The type text is read without an isNull check; a null string means the column is SQL
        // NULL and gives a null type.
        final java.lang.String _tmpApplicationTypeName = _cursor.getString(_cursorIndexOfApplicationType);
        if (_tmpApplicationTypeName == null) {
          _tmpApplicationType = null;
        } else {
          // The stored text must match a constant name exactly, case included: for example RETAIL
          // maps to WorkplaceApplicationType.RETAIL, while retail falls through to default.
          switch (_tmpApplicationTypeName) {
            case "DESKTOP":
              _tmpApplicationType = WorkplaceApplicationType.DESKTOP;
              break;
            case "RETAIL":
              _tmpApplicationType = WorkplaceApplicationType.RETAIL;
              break;
            case "TRANSPORT":
              _tmpApplicationType = WorkplaceApplicationType.TRANSPORT;
              break;
            case "WEB_SERVER":
              _tmpApplicationType = WorkplaceApplicationType.WEB_SERVER;
              break;
            case "COMMUNAL":
              _tmpApplicationType = WorkplaceApplicationType.COMMUNAL;
              break;
            case "COURIER":
              _tmpApplicationType = WorkplaceApplicationType.COURIER;
              break;
            case "HORECA":
              _tmpApplicationType = WorkplaceApplicationType.HORECA;
              break;
            default:
              // An unknown name aborts the whole call and no partial list is returned; the finally
              // block still closes the cursor.
              throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_tmpApplicationTypeName));
          }
        }
        final java.lang.String _tmpApplicationVersion;
        if (_cursor.isNull(_cursorIndexOfApplicationVersion)) {
          _tmpApplicationVersion = null;
        } else {
          _tmpApplicationVersion = _cursor.getString(_cursorIndexOfApplicationVersion);
        }
        final long _tmpAccessTime;
        _tmpAccessTime = _cursor.getLong(_cursorIndexOfAccessTime);
        final java.lang.Long _tmpTemplateId;
        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
          _tmpTemplateId = null;
        } else {
          // The long is boxed into a Long only when the column holds a value.
          _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        }
        final Map _tmpTemplateInfo;
        final java.lang.String _tmp;
        if (_cursor.isNull(_cursorIndexOfTemplateInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTemplateInfo);
        }
        // This call only dereferences the converter field; the conversion itself uses the static
        // DatabaseConverters method, which receives null for a SQL NULL.
        dao.templateConverter.getClass();
        // A SQL NULL passes null into the converter; what map, if any, comes back is decided
        // there.
        _tmpTemplateInfo = DatabaseConverters.templateInfoFromString(_tmp);
        final java.lang.Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        final java.lang.Integer _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        }
        final java.lang.Long _tmpOrderNumberUpdateTime;
        if (_cursor.isNull(_cursorIndexOfOrderNumberUpdateTime)) {
          _tmpOrderNumberUpdateTime = null;
        } else {
          _tmpOrderNumberUpdateTime = _cursor.getLong(_cursorIndexOfOrderNumberUpdateTime);
        }
        final boolean _tmpGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGroup);
        // Any nonzero integer counts as true: 1 or 2 gives true, 0 gives false.
        _tmpGroup = _tmp_1 != 0;
        final boolean _tmpVisible;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_2 != 0;
        final java.lang.Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        // Arguments follow the WorkplaceEntity constructor order; swapping two arguments of the
        // same type here would still compile and silently mix fields.
        _result.add(new com.melrinia.cashdesk.android.db.entity.WorkplaceEntity(_tmpId,_tmpOrganizationId,_tmpName,_tmpSequenceId,_tmpDeviceToken,_tmpDeviceIdentifier,_tmpApplicationType,_tmpApplicationVersion,_tmpAccessTime,_tmpTemplateId,_tmpTemplateInfo,_tmpParentId,_tmpOrderNumber,_tmpOrderNumberUpdateTime,_tmpGroup,_tmpVisible,_tmpUserId));
      }
      // A cursor with no rows returns an empty list, never null.
      return _result;
    } finally {
      // Runs on both return and throw, so a bad enum value still frees the cursor and returns the
      // query to Room's shared pool.
      _cursor.close();
      query.release();
    }
  }
}

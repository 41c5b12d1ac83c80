/*
 * Runs a prepared Room query over terminal settings and maps every cursor row into a
 * TerminalSettingEntity list. Column indexes are resolved once by name before the loop. Each row
 * is then read field by field: nullable columns are guarded with isNull, integer flags become
 * booleans, settings and info text pass through DatabaseConverters, and the slip type string goes
 * through a DAO helper. The cursor is closed and the query released in finally, so the query
 * object must not be used again after call returns.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.core.enums.PrintSlipType;
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class TerminalSettingQueryCallable2 implements Callable {
    public final TerminalSettingDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TerminalSettingQueryCallable2(TerminalSettingDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // The false argument turns off Room's cursor-copy option, and the null means no
        // cancellation signal, so rows are read straight from this cursor.
        final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // A lookup throws if the result set lacks a column of that exact name. The query must
            // therefore select all ten columns before any row is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfSlipType = CursorUtil.getColumnIndexOrThrow(_cursor, "slipType");
            final int _cursorIndexOfNoWebserverTerminalMode = CursorUtil.getColumnIndexOrThrow(_cursor, "no_webserver_terminal_mode");
            final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceId");
            final int _cursorIndexOfIsWebserverMainTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_webserver_main_terminal");
            // The list is sized from the row count. An empty result gives an empty list, not null.
            final List<TerminalSettingEntity> _result = new ArrayList<TerminalSettingEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TerminalSettingEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpArtifactId;
                if (_cursor.isNull(_cursorIndexOfArtifactId)) {
                    _tmpArtifactId = null;
                } else {
                    _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
                }
                final boolean _tmpIsDefault;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                // SQLite has no boolean type, so any non-zero integer such as 1 or 2 reads as
                // true, and only 0 reads as false.
                _tmpIsDefault = _tmp != 0;
                final String _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                }
                final Map _tmpSettings;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSettings)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
                }
                // When the column is NULL the converter receives null, so the converter decides
                // what map a missing settings value becomes.
                _tmpSettings = DatabaseConverters.toSettingsMap(_tmp_1);
                final DeviceVendorInfo _tmpInfo;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfInfo);
                }
                _tmpInfo = DatabaseConverters.toDeviceVendorInfo(_tmp_2);
                final PrintSlipType _tmpSlipType;
                final String _tmp_3;
                // Unlike the other text columns, slipType is read without an isNull check, so the
                // column is treated as non-null. Its string goes to the DAO's enum mapper.
                _tmp_3 = _cursor.getString(_cursorIndexOfSlipType);
                _tmpSlipType = TerminalSettingDaoImpl.__printSlipType_StringToPrintSlipType(dao, _tmp_3);
                final boolean _tmpNoWebserverTerminalMode;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebserverTerminalMode);
                _tmpNoWebserverTerminalMode = _tmp_4 != 0;
                final Long _tmpWorkplaceId;
                // workplaceId is a boxed Long, so a NULL column stays null instead of turning into
                // 0.
                if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
                    _tmpWorkplaceId = null;
                } else {
                    _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                }
                final boolean _tmpIsWebserverMainTerminal;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebserverMainTerminal);
                _tmpIsWebserverMainTerminal = _tmp_5 != 0;
                // Arguments are positional: changing the order of the entity's constructor
                // parameters requires changing this call to match.
                _item = new TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpSlipType,_tmpNoWebserverTerminalMode,_tmpWorkplaceId,_tmpIsWebserverMainTerminal);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both cleanup steps run even if a column lookup, converter or constructor throws
            // partway through the rows.
            _cursor.close();
            query.release();
        }
    }
}

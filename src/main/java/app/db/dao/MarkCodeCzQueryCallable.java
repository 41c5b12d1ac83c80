/*
 * Runs a prepared query and maps its first row into a MarkCodeCzEntity, or returns null when the
 * query yields no rows. The mark_code_info column holds JSON that Gson decodes into
 * MarkCodeCzInfo. The cursor is closed and the query returned to Room's pool whether the mapping
 * succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo;
import com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity;

import java.util.concurrent.Callable;

public final class MarkCodeCzQueryCallable implements Callable<MarkCodeCzEntity> {

    public final MarkCodeCzDaoImpl dao;

    public final RoomSQLiteQuery query;

    public MarkCodeCzQueryCallable(final MarkCodeCzDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public MarkCodeCzEntity call() {
        Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Columns are looked up by name. getColumnIndexOrThrow throws IllegalArgumentException
            // if the result lacks any of these five columns.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            int _cursorIndexOfMarkCodeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_code_info");
            int _cursorIndexOfRawCode = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_code");
            int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
            MarkCodeCzEntity _result = null;
            // Only the first row is read and any further rows are ignored. An empty result leaves
            // _result null.
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                }
                final MarkCodeCzInfo _tmpMarkCodeInfo;
                final String _markCodeInfoText = _cursor.isNull(_cursorIndexOfMarkCodeInfo) ? null : _cursor.getString(_cursorIndexOfMarkCodeInfo);
                // This dereference throws NullPointerException if the DAO's converter field is
                // null. The decoding below calls Gson directly.
                dao.converter.getClass();
                // NULL text stays null. Otherwise the JSON is parsed into MarkCodeCzInfo, and
                // malformed JSON makes Gson throw out of call().
                _tmpMarkCodeInfo = _markCodeInfoText != null ? ExtensionsKt.getGson().fromJson(_markCodeInfoText, MarkCodeCzInfo.class) : null;
                final String _tmpRawCode;
                if (_cursor.isNull(_cursorIndexOfRawCode)) {
                    _tmpRawCode = null;
                } else {
                    _tmpRawCode = _cursor.getString(_cursorIndexOfRawCode);
                }
                final long _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
                _result = new MarkCodeCzEntity(_tmpId, _tmpOrganizationId, _tmpMarkCodeInfo, _tmpRawCode, _tmpChanged);
            }
            return _result;
        } finally {
            // Releasing the query returns it to Room's pool, so the same RoomSQLiteQuery must not
            // be reused after call() runs.
            _cursor.close();
            query.release();
        }
    }
}

/*
 * Runs a prepared query and turns its first row into a TerminalShiftEntity, or returns null when
 * there is no row. The card_terminal_provider column holds JSON, which is parsed with the shared
 * Gson instance. The active flag is stored as an integer. The query is owned by this callable and
 * released after one run.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider;
import com.melrinia.cashdesk.android.db.entity.TerminalShiftEntity;

import java.util.concurrent.Callable;

public final class TerminalShiftQueryCallable implements Callable<TerminalShiftEntity> {
    public final TerminalShiftDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public TerminalShiftEntity call() throws Exception {
        TerminalShiftEntity _result = null;
        CardTerminalProvider _tmpCardTerminalProvider;
        long _tmpShiftNumber;
        long _tmpOpenTime;
        Long _tmpCloseTime;
        boolean _tmpActive;
        // Reads without a cancellation signal, on whatever thread runs call().
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Every column is looked up before moveToFirst. A result set missing one of them
            // throws IllegalArgumentException even when it has no rows.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            int _cursorIndexOfCardTerminalProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "card_terminal_provider");
            int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_number");
            int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "open_time");
            int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "close_time");
            int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            // Only the first row is read; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                long id = _cursor.getLong(_cursorIndexOfId);
                String _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                }
                String _tmpCardTerminalProviderJson;
                if (_cursor.isNull(_cursorIndexOfCardTerminalProvider)) {
                    _tmpCardTerminalProviderJson = null;
                } else {
                    _tmpCardTerminalProviderJson = _cursor.getString(_cursorIndexOfCardTerminalProvider);
                }
                // A NULL provider column gives null JSON, and Gson returns null for a null string,
                // so the entity then has no provider.
                _tmpCardTerminalProvider = ExtensionsKt.getGson().fromJson(_tmpCardTerminalProviderJson, CardTerminalProvider.class);
                _tmpShiftNumber = _cursor.getLong(_cursorIndexOfShiftNumber);
                _tmpOpenTime = _cursor.getLong(_cursorIndexOfOpenTime);
                // close_time is nullable and kept as a boxed Long. Other long columns read NULL as
                // 0.
                if (_cursor.isNull(_cursorIndexOfCloseTime)) {
                    _tmpCloseTime = null;
                } else {
                    _tmpCloseTime = _cursor.getLong(_cursorIndexOfCloseTime);
                }
                // Any nonzero integer counts as active: 1 gives true and 0 gives false.
                _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;

                // Arguments follow the entity constructor's order.
                _result = new TerminalShiftEntity(id,_tmpOrganizationId,_tmpCardTerminalProvider,_tmpShiftNumber,_tmpOpenTime,_tmpCloseTime,_tmpActive);
            }
        } finally {
            _cursor.close();
            // The query goes back to Room's pool here, so this instance should not run a second
            // time.
            this.query.release();
        }
        // Still null when the result set was empty.
        return _result;
    }

    public TerminalShiftQueryCallable(TerminalShiftDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}

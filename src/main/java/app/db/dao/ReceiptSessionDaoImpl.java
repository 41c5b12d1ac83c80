/*
 * Room data-access object for the receipt_sessions table, whose methods take a Continuation and
 * hand a Callable to CoroutinesRoom.execute. Writes pass true for the in-transaction flag and use
 * the insert and update adapters built in the constructor. Reads acquire a pooled RoomSQLiteQuery,
 * bind their parameters, create a cancellation signal and run outside a transaction. The inline
 * callable in findLatestByTradeObject maps at most one row and frees its cursor and query when
 * done.
 */
package app.db.dao;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity;


import java.util.concurrent.Callable;

public final class ReceiptSessionDaoImpl implements ReceiptSessionDao {
    public final RoomDatabase database;
    public final ReceiptSessionInsertAdapter insertAdapter;
    public final ReceiptSessionUpdateAdapter updateAdapter;

    public ReceiptSessionDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ReceiptSessionInsertAdapter(__db);
        this.updateAdapter = new ReceiptSessionUpdateAdapter(__db);
        // the delete statement is created but not kept
        new ReceiptSessionDeleteStatement(__db);
    }

    @Override
    public final Object insert(ReceiptSessionEntity receiptSessionEntity, Continuation<? super Unit> completion) {
        // true asks Room to run the insert callable inside a transaction; the result reaches the
        // caller through the Continuation.
        return CoroutinesRoom.execute(this.database, true, new ReceiptSessionInsert(this, receiptSessionEntity), completion);
    }

    @Override
    public final Object update(ReceiptSessionEntity receiptSessionEntity, Continuation<? super Unit> completion) {
        return CoroutinesRoom.execute(this.database, true, new ReceiptSessionUpdateCallable(this, receiptSessionEntity), completion);
    }

    @Override
    public final Object findUnsynced(Continuation<? super List<ReceiptSessionEntity>> completion) {
        // Matches every session whose sync_status is non-zero; rows with a NULL sync_status are
        // left out as well, because NULL != 0 is not true in SQL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM receipt_sessions WHERE sync_status != 0", 0);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled;
        // false means no transaction is opened for this read.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new ReceiptSessionListCall(this, _statement), completion);
    }

    @Override
    public final Object findLatestSession(String organizationId, String deviceIdentifier, Continuation<? super ReceiptSessionEntity> completion) {
        // Sessions are sorted newest first by the open column and only one is kept, so of two
        // sessions opened at 100 and 200 the one at 200 is returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM receipt_sessions WHERE organization_id = ? AND device_identifier = ? ORDER BY open DESC LIMIT 1", 2);
        // A null argument is bound as SQL NULL, and = NULL never matches, so a null organization
        // or device id finds no row.
        if (organizationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, organizationId);
        }
        if (deviceIdentifier == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, deviceIdentifier);
        }
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new ReceiptSessionQuery(this, _statement), completion);
    }

    @Override
    public final Object findLatestByTradeObject(String evneVexId, String deviceIdentifier, Continuation<? super ReceiptSessionEntity> completion) {
        // Same lookup as findLatestSession but keyed on trade_object_id; this variant maps the row
        // with an inline callable instead of a separate class.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM receipt_sessions WHERE trade_object_id = ? AND device_identifier = ? ORDER BY open DESC LIMIT 1", 2);
        if (evneVexId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, evneVexId);
        }
        if (deviceIdentifier == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, deviceIdentifier);
        }
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        Callable _callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ReceiptSessionEntity _result = null;
                Cursor _cursor = DBUtil.query(ReceiptSessionDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are looked up by name, so each of these twelve must exist in the
                    // result or the lookup throws before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
                    int _cursorIndexOfUserOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_open_id");
                    // This name must match the table's spelling exactly, with the same non-Latin
                    // letter that the insert and update SQL use.
                    int _cursorIndexOfUserCloseId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_\u0441lose_id");
                    int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                    int _cursorIndexOfDeviceIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "device_identifier");
                    int _cursorIndexOfInternalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_session");
                    int _cursorIndexOfExternalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "external_session");
                    int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
                    int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
                    int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                    // Only the first row is read, which LIMIT 1 already ensures; with no row,
                    // _result stays null and the caller receives null.
                    if (_cursor.moveToFirst()) {
                        // id, user_open_id, internal_session and open are read as primitive longs
                        // with no null check; the other columns may be null.
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        Long _tmpExternalId = _cursor.isNull(_cursorIndexOfExternalId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExternalId));
                        long _tmpUserOpenId = _cursor.getLong(_cursorIndexOfUserOpenId);
                        Long _tmpUserCloseId = _cursor.isNull(_cursorIndexOfUserCloseId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUserCloseId));
                        String _tmpOrganizationId = _cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getString(_cursorIndexOfOrganizationId);
                        String _tmpTradeObjectId = _cursor.isNull(_cursorIndexOfTradeObjectId) ? null : _cursor.getString(_cursorIndexOfTradeObjectId);
                        String _tmpDeviceIdentifier = _cursor.isNull(_cursorIndexOfDeviceIdentifier) ? null : _cursor.getString(_cursorIndexOfDeviceIdentifier);
                        long _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession);
                        Long _tmpExternalSession = _cursor.isNull(_cursorIndexOfExternalSession) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExternalSession));
                        long _tmpOpen = _cursor.getLong(_cursorIndexOfOpen);
                        Long _tmpClosed = _cursor.isNull(_cursorIndexOfClosed) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfClosed));
                        // sync_status stays a nullable Integer, which covers the NULL case that
                        // findUnsynced skips.
                        Integer _tmpSyncStatus = _cursor.isNull(_cursorIndexOfSyncStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSyncStatus));
                        _result = new ReceiptSessionEntity(_tmpId, _tmpExternalId, _tmpUserOpenId, _tmpUserCloseId, _tmpOrganizationId, _tmpTradeObjectId, _tmpDeviceIdentifier, _tmpInternalSession, _tmpExternalSession, _tmpOpen, _tmpClosed, _tmpSyncStatus);
                    }
                } finally {
                    // Closing and releasing in finally returns the pooled query to Room even when
                    // a column lookup throws.
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        };
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, _callable, completion);
    }
}

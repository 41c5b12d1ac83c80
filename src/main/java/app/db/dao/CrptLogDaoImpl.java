/*
 * Stores, prunes and reads rows of the crpt_logs table through Room. The insert and the read are
 * suspend functions. Each returns Object and hands a Callable to CoroutinesRoom.execute, which
 * runs it on Room's dispatcher and delivers the result through the Continuation. The purge instead
 * blocks the calling thread, using a shared prepared statement that is acquired, bound, executed
 * and released within the one call. The constructor builds every statement helper from the same
 * RoomDatabase, so they all share its transactions.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.CrptLogEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CrptLogDaoImpl implements CrptLogDao {
    public final RoomDatabase __db;
    public final CrptLogInsertAdapter __insertionAdapterOfCrptLogEntity;
    public final CrptLogDeleteStatement __preparedStmtOfDeleteOlderThan;
    public CrptLogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCrptLogEntity = new CrptLogInsertAdapter(__db);
        new CrptLogUpdateAdapter(__db);
        this.__preparedStmtOfDeleteOlderThan = new CrptLogDeleteStatement(__db);
    }

    @Override
    public Object insert(final CrptLogEntity log, final Continuation<? super Unit> continuation) {
        // The true flag asks Room to treat this as a write. The explicit begin, setSuccessful and
        // end below still wrap the single insert, so a failure rolls it back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCrptLogEntity.insert(log);
                    // Must come before endTransaction. If insert throws, this line is skipped and
                    // endTransaction rolls the insert back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteOlderThan(final String organizationId) {
        // Throws if the current thread is inside a suspending Room transaction, since this method
        // blocks instead of suspending.
        __db.assertNotSuspendingTransaction();
        // The statement object is shared across calls. It must be released in the finally below,
        // or later callers cannot reuse it and get a freshly compiled one.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, organizationId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    @Override
    public Object getLogsByOrganization(final String organizationId,
            final Continuation<? super List<CrptLogEntity>> continuation) {
        final String _sql = "SELECT * FROM crpt_logs WHERE organization_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL. Since organization_id = NULL is never true in SQL, the call
        // then yields an empty list.
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read, so no transaction is opened around it.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CrptLogEntity>>() {
            @Override
            public List<CrptLogEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop. A missing
                    // column throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    // Pre-sized to the row count. No rows gives an empty list, not null.
                    final List<CrptLogEntity> _result = new ArrayList<CrptLogEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CrptLogEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpErrorMessage;
                        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                            _tmpErrorMessage = null;
                        } else {
                            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        _item = new CrptLogEntity(_tmpId,_tmpOrganizationId,_tmpErrorMessage,_tmpCreated);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled query are both freed whether mapping succeeds or
                    // throws, so the query object serves a single run.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}

/*
 * Stores and queries kkt_operations rows through Room, mapping KktOperationType to and from its
 * enum-name text with typeToString and parseType. insert writes an entity through the insertion
 * adapter inside a write transaction. findByFilters and findObvimexByReceipt build bound
 * RoomSQLiteQuery objects and run them through CoroutinesRoom with a cancellation signal.
 * findByFilters turns each cursor row back into a KktOperationEntity itself, while
 * findObvimexByReceipt passes its query to KktOperationQueryCallable. Both converters throw
 * IllegalArgumentException on a value they do not list, so the stored text and the enum must stay
 * in step.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.beans.KktOperationType;
import com.melrinia.cashdesk.android.db.entity.KktOperationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class KktOperationDaoImpl implements KktOperationDao {
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by every insert; it owns the compiled INSERT
     * statement.
     */
    public final EntityInsertionAdapter<KktOperationEntity> insertAdapter;

    public KktOperationDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Inserts or replaces an operation; an id of 0 lets SQLite assign a new one.
        this.insertAdapter = new EntityInsertionAdapter<KktOperationEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `kkt_operations` (`id`,`type`,`time`,`info`,`error`,`organization_id`,`receipt_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, KktOperationEntity value) {
                // The id is bound as a plain long, so an unsaved entity with id 0 reaches the
                // nullif and gets a fresh row id.
                __stmt.bindLong(1, value.getId());
                if (value.getType() == null) {
                    __stmt.bindNull(2);
                } else {
                    // The type is stored as its name text, for example OBVIMEX as "OBVIMEX", which
                    // is the same form parseType reads back.
                    String _tmp = typeToString(value.getType());
                    __stmt.bindString(2, _tmp);
                }
                __stmt.bindLong(3, value.getTime());
                if (value.getInfo() == null) {
                    __stmt.bindNull(4);
                } else {
                    __stmt.bindString(4, value.getInfo());
                }
                if (value.getError() == null) {
                    __stmt.bindNull(5);
                } else {
                    __stmt.bindString(5, value.getError());
                }
                if (value.getOrganizationId() == null) {
                    __stmt.bindNull(6);
                } else {
                    __stmt.bindString(6, value.getOrganizationId());
                }
                if (value.getReceiptId() == null) {
                    __stmt.bindNull(7);
                } else {
                    // A null receipt id is stored as NULL rather than 0, which keeps it distinct
                    // from a real receipt id in lookups like findObvimexByReceipt.
                    __stmt.bindLong(7, value.getReceiptId().longValue());
                }
            }
        };
    }

    /**
     * Passing true to CoroutinesRoom.execute marks the work as transactional, and the explicit
     * begin/end pair makes the insert commit or roll back as one unit.
     */
    @Override
    public Object insert(final KktOperationEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns rows of one organization whose type is in the given array and whose time lies in the
     * inclusive range start to end, sorted by descending time. The operation array must not be
     * null, because its length is read before anything is bound.
     */
    @Override
    public Object findByFilters(String organization, KktOperationType[] operation, long start,
            long end,
            Continuation<? super List<KktOperationEntity>> continuation) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("\n");
        stringBuilder.append("        SELECT * ");
        stringBuilder.append("\n");
        stringBuilder.append("        FROM kkt_operations ");
        stringBuilder.append("\n");
        stringBuilder.append("        WHERE organization_id = ");
        stringBuilder.append("?");
        stringBuilder.append("\n");
        stringBuilder.append("        AND kkt_operations.type IN (");
        // The number of IN placeholders depends on the array, so the SQL text is built per call
        // instead of held as a constant.
        int _inputSize_ = operation.length;
        StringUtil.appendPlaceholders(stringBuilder, _inputSize_);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("        AND time >= ");
        stringBuilder.append("?");
        stringBuilder.append("\n");
        stringBuilder.append("        AND time <= ");
        stringBuilder.append("?");
        stringBuilder.append("\n");
        stringBuilder.append("        ORDER BY time DESC");
        stringBuilder.append("\n");
        stringBuilder.append("        ");
        String _sql = stringBuilder.toString();
        // The argument count is one for the organization, one per type, and two for the time
        // bounds, so two types give 2 + 3 = 5 arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_ + 3);
        byte _argIndex = 1;
        if (organization == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organization);
        }
        // Types are bound from index 2 upward, right after the organization at index 1, and in
        // array order.
        int _argIndex_1 = 2;
        for (KktOperationType _item : operation) {
            if (_item == null) {
                _statement.bindNull(_argIndex_1);
            } else {
                String _tmp = typeToString(_item);
                _statement.bindString(_argIndex_1, _tmp);
            }
            _argIndex_1++;
        }
        // The time bounds follow the type placeholders. With two types, start goes to index 2 + 2
        // = 4 and end goes to index 2 + 3 = 5.
        _argIndex_1 = _inputSize_ + 2;
        _statement.bindLong(_argIndex_1, start);
        _argIndex_1 = _inputSize_ + 3;
        _statement.bindLong(_argIndex_1, end);
        // The signal lets a cancelled coroutine abort the running query.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new java.util.concurrent.Callable<List<KktOperationEntity>>() {
            @Override
            public List<KktOperationEntity> call() throws Exception {
                KktOperationDaoImpl dao = KktOperationDaoImpl.this;
                final Cursor _cursor = DBUtil.query(dao.database, _statement, false, null);
                try {
                    // Columns are looked up by name, so SELECT * works whatever the column order
                    // is, and getColumnIndexOrThrow fails fast if the table lacks a column.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
                    int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_id");
                    // getCount sizes the list to the row count, so it is not resized while rows
                    // are added.
                    final List<KktOperationEntity> _result = new ArrayList<KktOperationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final KktOperationEntity _item;
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // An unknown stored type makes parseType throw. The finally block still
                        // closes the cursor and releases the statement before the exception leaves
                        // call.
                        final KktOperationType _tmpType = parseType(dao, _cursor.getString(_cursorIndexOfType));
                        final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpInfo;
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmpInfo = null;
                        } else {
                            _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                        }
                        final String _tmpError;
                        if (_cursor.isNull(_cursorIndexOfError)) {
                            _tmpError = null;
                        } else {
                            _tmpError = _cursor.getString(_cursorIndexOfError);
                        }
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final Long _tmpReceiptId;
                        if (_cursor.isNull(_cursorIndexOfReceiptId)) {
                            _tmpReceiptId = null;
                        } else {
                            _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
                        }
                        // Nullable text and receipt columns are checked with isNull first, so NULL
                        // becomes a Java null rather than an empty string or 0.
                        _item = new KktOperationEntity(_tmpId, _tmpType, _tmpTime, _tmpInfo, _tmpError, _tmpOrganizationId, _tmpReceiptId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled statement in finally means a
                    // failed mapping does not leak either one.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findObvimexByReceipt(Long id, String organization,
            Continuation<? super KktOperationEntity> continuation) {
        // Only OBVIMEX rows for the given receipt and organization match; a null id or
        // organization binds NULL and matches nothing.
        final String _sql = "\n        SELECT * \n        FROM kkt_operations \n        WHERE organization_id = ?\n        AND receipt_id = ?\n        AND kkt_operations.type = 'OBVIMEX'\n        ";
        // Two arguments: organization at index 1 and receipt id at index 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (organization == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, organization);
        }
        if (id == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The statement is handed to KktOperationQueryCallable, which reads the result; this
        // method itself neither reads nor releases it.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new KktOperationQueryCallable(this, _statement), continuation);
    }

    /**
     * Maps each listed enum constant to its own name and null to null. This text is the form both
     * the insert adapter and findByFilters bind.
     */
    public static String typeToString(KktOperationType _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case SHIFT_OPENING:
                return "SHIFT_OPENING";
            case SHIFT_CLOSING:
                return "SHIFT_CLOSING";
            case RESULTS_RECONCILIATION:
                return "RESULTS_RECONCILIATION";
            case ACCEPTING_PAYMENT:
                return "ACCEPTING_PAYMENT";
            case OBVIMEX:
                return "OBVIMEX";
            case X_REPORT:
                return "X_REPORT";
            case CASHIER_PROFILE:
                return "CASHIER_PROFILE";
            case CHECK_OFD_CONNECTION:
                return "CHECK_OFD_CONNECTION";
            default:
                // Only reached by a constant added to the enum but not to this switch.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                        + _value);
        }
    }

    /**
     * Inverse of typeToString: null stays null, and each listed name gives its constant. The dao
     * argument plays no part in the mapping.
     */
    public static KktOperationType parseType(KktOperationDaoImpl dao, String _value) {
        KktOperationType _tmpType = null;
        if (_value == null) {
            _tmpType = null;
        } else {
            switch (_value) {
                case "SHIFT_OPENING":
                    _tmpType = KktOperationType.SHIFT_OPENING;
                    break;
                case "SHIFT_CLOSING":
                    _tmpType = KktOperationType.SHIFT_CLOSING;
                    break;
                case "RESULTS_RECONCILIATION":
                    _tmpType = KktOperationType.RESULTS_RECONCILIATION;
                    break;
                case "ACCEPTING_PAYMENT":
                    _tmpType = KktOperationType.ACCEPTING_PAYMENT;
                    break;
                case "OBVIMEX":
                    _tmpType = KktOperationType.OBVIMEX;
                    break;
                case "X_REPORT":
                    _tmpType = KktOperationType.X_REPORT;
                    break;
                case "CASHIER_PROFILE":
                    _tmpType = KktOperationType.CASHIER_PROFILE;
                    break;
                case "CHECK_OFD_CONNECTION":
                    _tmpType = KktOperationType.CHECK_OFD_CONNECTION;
                    break;
                default:
                    // Throws for text that no case lists, such as a lower-case "obvimex", because
                    // the match is exact and case-sensitive.
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                            + _value);
            }
        }
        return _tmpType;
    }
}

/*
 * Implements scanner persistence on Room: each public operation builds a query or callable and
 * hands it to CoroutinesRoom.execute, which runs it and resumes the continuation with the result.
 * Writes bind a ScannerEntity to four columns through insertionAdapter, while reads map cursor
 * rows back into ScannerEntity. Vendor and connection type are stored as their enum constant
 * names, so each enumToString and stringToEnum pair must stay in step with the other and with
 * stored data. The callables for insertAll and listAll receive this DAO, which gives them its
 * public fields.
 */
package app.db.dao;

import kotlin.Unit;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerConnectionType;
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerVendor;
import com.melrinia.cashdesk.android.db.entity.ScannerEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ScannerDaoImpl implements ScannerDao {
    /**
     * The Room database that every query and callable here runs against; it is public so the
     * separate callable classes can reach it through the DAO.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ScannerEntity> insertionAdapter;
    public ScannerDaoImpl(RoomDatabase database) {
        this.database = database;
        // Built once per DAO; INSERT OR REPLACE means inserting an entity whose id already exists
        // overwrites that row instead of failing on the conflict.
        this.insertionAdapter = new EntityInsertionAdapter<ScannerEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ScannerEntity entity) {
                statement.bindLong(1, entity.getId());
                // A missing vendor is stored as NULL and reads back as null through
                // __ScannerVendor_stringToEnum; the other nullable fields follow the same rule.
                if (entity.getVendor() == null) {
                    statement.bindNull(2);
                } else {
                    // Stores the constant's name, e.g. ScannerVendor.ATOL becomes the text ATOL,
                    // which __ScannerVendor_stringToEnum maps back when reading.
                    statement.bindString(2, __ScannerVendor_enumToString(ScannerDaoImpl.this, entity.getVendor()));
                }
                if (entity.getConnectionType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, __ScannerConnectionType_enumToString(ScannerDaoImpl.this, entity.getConnectionType()));
                }
                if (entity.getReplaceValue() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getReplaceValue());
                }
            }

            @Override
            public String createQuery() {
                // Placeholder order matches the bind positions above: id 1, vendor 2,
                // connectionType 3, replaceValue 4.
                return "INSERT OR REPLACE INTO `scanners` (`id`,`vendor`,`connectionType`,`replaceValue`) VALUES (?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<ScannerEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ScannerEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getVendor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, __ScannerVendor_enumToString(ScannerDaoImpl.this, entity.getVendor()));
                }
                if (entity.getConnectionType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, __ScannerConnectionType_enumToString(ScannerDaoImpl.this, entity.getConnectionType()));
                }
                if (entity.getReplaceValue() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getReplaceValue());
                }
                statement.bindLong(5, entity.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `scanners` SET `id` = ?,`vendor` = ?,`connectionType` = ?,`replaceValue` = ? WHERE `id` = ?";
            }
        };
        new ScannerDeleteStatement(database);
    }

    @Override
    public final Object insertAll(final List<ScannerEntity> entities, Continuation<? super Unit> continuation) {
        final ScannerDaoImpl __db = this;
        // The callable gets this DAO and the list as given; no database work happens until
        // CoroutinesRoom.execute runs it.
        final ScannerInsertAllCallable callable = new ScannerInsertAllCallable(__db, entities);
        // Passing true asks Room to run the callable inside a transaction, so all of its writes
        // commit or roll back together; the Object return is either the result or the coroutine
        // suspension marker.
        return CoroutinesRoom.execute(__db.database, true, (Callable)callable, continuation);
    }

    @Override
    public final Object find(long id, Continuation<? super ScannerEntity> continuation) {
        final String _sql = "SELECT * FROM scanners WHERE id = ?";
        // Acquires a pooled query sized for one argument; the id fills that single placeholder,
        // and the query is released in the callable's finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        final ScannerDaoImpl __db = this;
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<ScannerEntity> callable = new Callable<ScannerEntity>() {
            @Override
            public ScannerEntity call() {
                ScannerEntity entity;
                Cursor _cursor = DBUtil.query(__db.database, _statement, false, (CancellationSignal)null);
                try {
                    // Column indexes are resolved once before reading; a missing column throws
                    // here rather than yielding a wrong value.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
                    int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
                    int _cursorIndexOfReplaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceValue");
                    ScannerEntity _result;
                    // Only the first row is mapped; an empty result makes find resolve to null
                    // instead of throwing.
                    if (_cursor.moveToFirst()) {
                        long id = _cursor.getLong(_cursorIndexOfId);
                        // A NULL column maps to a null enum, while text that names no constant
                        // throws IllegalArgumentException.
                        ScannerVendor vendor = __ScannerVendor_stringToEnum(ScannerDaoImpl.this, _cursor.getString(_cursorIndexOfVendor));
                        ScannerConnectionType connectionType = __ScannerConnectionType_stringToEnum(ScannerDaoImpl.this, _cursor.getString(_cursorIndexOfConnectionType));
                        String replaceValue;
                        // Checked with isNull so that a stored NULL stays null in the entity.
                        if (_cursor.isNull(_cursorIndexOfReplaceValue)) {
                            replaceValue = null;
                        } else {
                            replaceValue = _cursor.getString(_cursorIndexOfReplaceValue);
                        }

                        _result = new ScannerEntity(id, vendor, connectionType, replaceValue);
                    } else {
                        _result = null;
                    }

                    entity = _result;
                } finally {
                    // Closing the cursor and releasing the pooled query in finally keeps both from
                    // leaking when mapping throws, for example on an unknown vendor string.
                    _cursor.close();
                    _statement.release();
                }

                return entity;
            }
        };
        // Passing false runs the read without wrapping it in a transaction.
        return CoroutinesRoom.execute(__db.database, false, _cancellationSignal, (Callable)callable, continuation);
    }

    @Override
    public final Object listAll(Continuation<? super List<ScannerEntity>> continuation) {
        final String _sql = "SELECT * FROM scanners";
        // No arguments, so the query is acquired with zero bind slots; ScannerListCallable
        // receives it together with this DAO.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final ScannerDaoImpl __db = this;
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        final ScannerListCallable callable = new ScannerListCallable(__db, _statement);
        return CoroutinesRoom.execute(__db.database, false, _cancellationSignal, (Callable)callable, continuation);
    }

    /**
     * Maps each connection type to its constant name and null to null; any constant without a case
     * reaches the default and throws, so adding a constant needs a case here and in
     * __ScannerConnectionType_stringToEnum.
     */
    public static String __ScannerConnectionType_enumToString(ScannerDaoImpl dao, ScannerConnectionType _value) {
        String result;
        if (_value == null) {
            result = null;
        } else {
            switch (_value) {
                case COM_PORT:
                    result = "COM_PORT";
                    break;
                case USB:
                    result = "USB";
                    break;
                case BLUETOOTH:
                    result = "BLUETOOTH";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }

        return result;
    }

    /**
     * Inverse of the converter above; matching is exact and case-sensitive, so USB gives
     * ScannerConnectionType.USB while usb throws IllegalArgumentException.
     */
    public static ScannerConnectionType __ScannerConnectionType_stringToEnum(ScannerDaoImpl dao, String _value) {
        ScannerConnectionType result;
        if (_value == null) {
            result = null;
        } else {
            switch (_value) {
                case "USB":
                    result = ScannerConnectionType.USB;
                    break;
                case "COM_PORT":
                    result = ScannerConnectionType.COM_PORT;
                    break;
                case "BLUETOOTH":
                    result = ScannerConnectionType.BLUETOOTH;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }

        return result;
    }

    /**
     * Same scheme for vendors: five constants, each stored under its own name, with null passed
     * through and an unlisted constant rejected.
     */
    public static String __ScannerVendor_enumToString(ScannerDaoImpl dao, ScannerVendor _value) {
        String result;
        if (_value == null) {
            result = null;
        } else {
            switch (_value) {
                case MERTECH:
                    result = "MERTECH";
                    break;
                case ATOL:
                    result = "ATOL";
                    break;
                case MY_POS:
                    result = "MY_POS";
                    break;
                case POS_CENTER:
                    result = "POS_CENTER";
                    break;
                case DOBUS:
                    result = "DOBUS";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }

        return result;
    }

    /**
     * Reads a stored vendor name back; the cases are in a different order from the writer, but the
     * name-to-constant pairs are identical, e.g. DOBUS yields ScannerVendor.DOBUS.
     */
    public static ScannerVendor __ScannerVendor_stringToEnum(ScannerDaoImpl dao, String _value) {
        ScannerVendor result;
        if (_value == null) {
            result = null;
        } else {
            switch (_value) {
                case "MY_POS":
                    result = ScannerVendor.MY_POS;
                    break;
                case "POS_CENTER":
                    result = ScannerVendor.POS_CENTER;
                    break;
                case "ATOL":
                    result = ScannerVendor.ATOL;
                    break;
                case "DOBUS":
                    result = ScannerVendor.DOBUS;
                    break;
                case "MERTECH":
                    result = ScannerVendor.MERTECH;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }

        return result;
    }
}

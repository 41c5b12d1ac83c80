/*
 * Room data access for online order sub-statuses, stored in `online_orders_substatuses` and looked
 * up by organization. Writes hand a helper callable to CoroutinesRoom.execute with the
 * in-transaction flag set. Reads bind a one-parameter query, map each cursor row into an
 * OnlineOrderSubStatusEntity, and close the cursor and release the query when done. The status
 * enum is stored as its constant name, written by the switch in the adapter's bind and read back
 * by __OnlineOrderStatusType_stringToEnum, so both switches must list the same constants.
 */
package app.db.dao;

import kotlin.Unit;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType;
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnlineOrderSubStatusDaoImpl implements OnlineOrderSubStatusDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Prepared once here and reused by every delete-by-organization call.
     */
    public final OnlineOrderSubStatusDeleteStatement deleteStatement;

    public OnlineOrderSubStatusDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<OnlineOrderSubStatusEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row whose id already exists is replaced instead of
                // causing a constraint failure.
                return "INSERT OR REPLACE INTO `online_orders_substatuses` (`id`,`organization_id`,`status`,`name`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OnlineOrderSubStatusEntity value) {
                // Placeholders follow the column order in createQuery: 1 id, 2 organization_id, 3
                // status, 4 name; nullable fields bind SQL NULL.
                statement.bindLong(1, (long) value.getId());
                if (value.getOrganizationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getOrganizationId());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    OnlineOrderStatusType status = value.getStatus();
                    String statusName;
                    if (status == null) {
                        statusName = null;
                    } else {
                        // Each constant is written as its exact name, e.g. ACCEPTED becomes the
                        // string "ACCEPTED"; a constant added to OnlineOrderStatusType without a
                        // case here makes bind throw IllegalArgumentException.
                        switch (status) {
                            case NEW:
                                statusName = "NEW";
                                break;
                            case ACCEPTED:
                                statusName = "ACCEPTED";
                                break;
                            case DISTRIBUTED:
                                statusName = "DISTRIBUTED";
                                break;
                            case ISSUED:
                                statusName = "ISSUED";
                                break;
                            case REFUSED:
                                statusName = "REFUSED";
                                break;
                            case REFUND:
                                statusName = "REFUND";
                                break;
                            case DELETED:
                                statusName = "DELETED";
                                break;
                            case FINISHED:
                                statusName = "FINISHED";
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
                        }
                    }
                    statement.bindString(3, statusName);
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
            }
        };
        this.deleteStatement = new OnlineOrderSubStatusDeleteStatement(database);
    }

    @Override
    public Object insert(OnlineOrderSubStatusEntity onlineOrderSubStatus, Continuation<? super Long> continuation) {
        // The true argument runs the callable inside a transaction; the suspend call completes its
        // continuation with a Long.
        return CoroutinesRoom.execute(this.database, true, new OnlineOrderSubStatusInsertCallable(this, onlineOrderSubStatus), (Continuation) continuation);
    }

    @Override
    public Object deleteByOrganizationId(String organizationId, Continuation<? super Unit> continuation) {
        // Same transactional execute path as insert, completing with Unit.
        return CoroutinesRoom.execute(this.database, true, new DeleteByOrganizationCall(this, organizationId), (Continuation) continuation);
    }

    @Override
    public Object getByOrganizationId(String organizationId, Continuation<? super List<OnlineOrderSubStatusEntity>> continuation) {
        // The query comes from Room's pool with one argument slot and must be released after the
        // cursor is read, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM online_orders_substatuses WHERE organization_id = ?", 1);
        // A null organization id binds SQL NULL; since `= NULL` never matches in SQLite, the
        // result is then an empty list.
        if (organizationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, organizationId);
        }
        // Reads run with inTransaction false.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<OnlineOrderSubStatusEntity>>() {
            @Override
            public List<OnlineOrderSubStatusEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(OnlineOrderSubStatusDaoImpl.this.database, _statement, false, (CancellationSignal) null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws IllegalArgumentException instead of reading the wrong field.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // The list is pre-sized to the row count; no matching rows yields an empty
                    // list, not null.
                    List<OnlineOrderSubStatusEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpOrganizationId = null;
                        if (!_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        // getString yields null for a NULL status column, which the converter maps
                        // to a null enum; an unrecognised string throws.
                        OnlineOrderStatusType _tmpStatus = OnlineOrderSubStatusDaoImpl.__OnlineOrderStatusType_stringToEnum(OnlineOrderSubStatusDaoImpl.this, _cursor.getString(_cursorIndexOfStatus));
                        String _tmpName = null;
                        if (!_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.add(new OnlineOrderSubStatusEntity(_tmpId, _tmpOrganizationId, _tmpStatus, _tmpName));
                    }
                    return _result;
                } finally {
                    // Runs even if mapping throws, so the cursor is closed and the query goes back
                    // to Room's shared pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Inverse of the switch in bind: the match is exact and case-sensitive, so "ACCEPTED" gives
     * ACCEPTED while "accepted" throws IllegalArgumentException; null maps to null.
     */
    public static OnlineOrderStatusType __OnlineOrderStatusType_stringToEnum(OnlineOrderSubStatusDaoImpl dao, String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "ISSUED":
                return OnlineOrderStatusType.ISSUED;
            case "DELETED":
                return OnlineOrderStatusType.DELETED;
            case "REFUND":
                return OnlineOrderStatusType.REFUND;
            case "ACCEPTED":
                return OnlineOrderStatusType.ACCEPTED;
            case "DISTRIBUTED":
                return OnlineOrderStatusType.DISTRIBUTED;
            case "NEW":
                return OnlineOrderStatusType.NEW;
            case "FINISHED":
                return OnlineOrderStatusType.FINISHED;
            case "REFUSED":
                return OnlineOrderStatusType.REFUSED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}

/*
 * Room implementation of TradeObjectMemberDao. Each suspend method wraps its work in a Callable
 * and hands it to CoroutinesRoom.execute on the shared RoomDatabase. The writes, insert and
 * single-link delete, run with the transaction flag set. The two reads bind their arguments into a
 * pooled RoomSQLiteQuery and run outside a transaction under a cancellation signal. The insert
 * adapter and the prepared delete statement are built once in the constructor and reused, and task
 * classes reach them through this object's public fields.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.EvneVexEntity;
import com.melrinia.cashdesk.android.db.entity.EvneVexMemberEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TradeObjectMemberDaoImpl implements TradeObjectMemberDao {
    /**
     * Database that every callable runs against; TradeObjectMemberInsertTask reads it through this
     * field.
     */
    public final RoomDatabase __db;

    /**
     * Reused for every insert; TradeObjectMemberInsertTask calls it inside its own transaction.
     */
    public final TradeObjectMemberInsertAdapter __insertionAdapterOfTradeObjectMemberEntity;

    public final DeleteByMemberAndTradeObjectStatement __preparedStmtOfDeleteMember;

    public TradeObjectMemberDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTradeObjectMemberEntity = new TradeObjectMemberInsertAdapter(database);
        new DeleteByOrganizationMemberStatement(database);
        this.__preparedStmtOfDeleteMember = new DeleteByMemberAndTradeObjectStatement(database);
    }

    @Override // app.db.dao.TradeObjectMemberDao
    public final Object deleteByMemberAndTradeObject(final long organizationMemberId, final String evneVexId, Continuation<? super Unit> $completion) {
        // The true flag asks CoroutinesRoom to run the callable inside a transaction; both ids are
        // captured by the callable.
        return CoroutinesRoom.execute(this.__db, true, new DeleteByIdAndLabelCallable(this, organizationMemberId, evneVexId), $completion);
    }

    @Override // app.db.dao.TradeObjectMemberDao
    public final Object insert(final EvneVexMemberEntity evneVex, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new TradeObjectMemberInsertTask(this, evneVex), $completion);
    }

    @Override // app.db.dao.TradeObjectMemberDao
    public final Object getEvneVexIds(long organizationMemberId, Continuation<? super List<String>> $completion) {
        // The second argument to acquire is the number of bind slots, which must match the single
        // ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT trade_object_id FROM trade_objects_members WHERE organization_member_id = ?", 1);
        _statement.bindLong(1, organizationMemberId);
        // Reads run without a transaction; the cancellation signal lets a cancelled coroutine
        // abort the query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new StringListCallable(this, _statement), (kotlin.coroutines.Continuation) $completion);
    }

    @Override // app.db.dao.TradeObjectMemberDao
    public final Object getByOrganizationAndUser(long userId, String organizationId, kotlin.coroutines.Continuation<? super List<EvneVexEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT trade_objects.* FROM trade_objects  INNER JOIN trade_objects_members  ON trade_objects.id = trade_objects_members.trade_object_id WHERE trade_objects.organization_id = ? AND trade_objects_members.user_id = ? ORDER BY trade_objects.name", 2);
        // organizationId fills the first placeholder and userId the second, following the SQL's
        // order rather than the parameter order; a null id binds NULL, which matches no row
        // because = NULL is never true in SQL.
        if (organizationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, organizationId);
        }
        _statement.bindLong(2, userId);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                int columnIndexOrThrow;
                int columnIndexOrThrow2;
                int columnIndexOrThrow3;
                int columnIndexOrThrow4;
                int columnIndexOrThrow5;
                int columnIndexOrThrow6;
                String tmp;
                String tmp2;
                String tmp3;
                String tmp4;
                String tmp5;
                String tmp6;
                Integer tmp7;
                Cursor _cursor = DBUtil.query(TradeObjectMemberDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, and throw if
                    // the result lacks a column, so a renamed trade_objects column fails here
                    // instead of mapping silently.
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(_cursor, "kpp");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(_cursor, "mdlp");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_system_mask");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    // Capacity is the row count, so a query matching nothing returns an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each nullable text column becomes null on SQL NULL and its string
                        // otherwise; the columnIndexOrThrow temporaries copy each index out and
                        // back every pass, so the indexes are the same for every row.
                        if (_cursor.isNull(columnIndexOrThrow7)) {
                            columnIndexOrThrow = columnIndexOrThrow7;
                            tmp = null;
                        } else {
                            columnIndexOrThrow = columnIndexOrThrow7;
                            tmp = _cursor.getString(columnIndexOrThrow7);
                        }
                        if (_cursor.isNull(columnIndexOrThrow8)) {
                            columnIndexOrThrow2 = columnIndexOrThrow8;
                            tmp2 = null;
                        } else {
                            columnIndexOrThrow2 = columnIndexOrThrow8;
                            tmp2 = _cursor.getString(columnIndexOrThrow8);
                        }
                        if (_cursor.isNull(columnIndexOrThrow9)) {
                            columnIndexOrThrow3 = columnIndexOrThrow9;
                            tmp3 = null;
                        } else {
                            columnIndexOrThrow3 = columnIndexOrThrow9;
                            tmp3 = _cursor.getString(columnIndexOrThrow9);
                        }
                        if (_cursor.isNull(columnIndexOrThrow10)) {
                            columnIndexOrThrow4 = columnIndexOrThrow10;
                            tmp4 = null;
                        } else {
                            columnIndexOrThrow4 = columnIndexOrThrow10;
                            tmp4 = _cursor.getString(columnIndexOrThrow10);
                        }
                        if (_cursor.isNull(columnIndexOrThrow11)) {
                            columnIndexOrThrow5 = columnIndexOrThrow11;
                            tmp5 = null;
                        } else {
                            columnIndexOrThrow5 = columnIndexOrThrow11;
                            tmp5 = _cursor.getString(columnIndexOrThrow11);
                        }
                        if (_cursor.isNull(columnIndexOrThrow12)) {
                            columnIndexOrThrow6 = columnIndexOrThrow12;
                            tmp6 = null;
                        } else {
                            columnIndexOrThrow6 = columnIndexOrThrow12;
                            tmp6 = _cursor.getString(columnIndexOrThrow12);
                        }
                        // tax_system_mask is boxed, so a NULL mask stays null instead of becoming
                        // 0.
                        if (_cursor.isNull(columnIndexOrThrow13)) {
                            tmp7 = null;
                        } else {
                            tmp7 = Integer.valueOf(_cursor.getInt(columnIndexOrThrow13));
                        }
                        // Argument order is id, name, kpp, mdlp, url, address, tax_system_mask,
                        // organization_id; since most are strings, swapping two would compile yet
                        // fill the wrong fields.
                        arrayList.add(new EvneVexEntity(tmp, tmp2, tmp3, tmp4, tmp5, tmp6, tmp7, _cursor.isNull(columnIndexOrThrow14) ? null : _cursor.getString(columnIndexOrThrow14)));
                        columnIndexOrThrow7 = columnIndexOrThrow;
                        columnIndexOrThrow8 = columnIndexOrThrow2;
                        columnIndexOrThrow9 = columnIndexOrThrow3;
                        columnIndexOrThrow10 = columnIndexOrThrow4;
                        columnIndexOrThrow11 = columnIndexOrThrow5;
                        columnIndexOrThrow12 = columnIndexOrThrow6;
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}

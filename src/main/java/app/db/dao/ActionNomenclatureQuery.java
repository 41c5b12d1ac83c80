/*
 * Runs a prepared Room query and turns every row of its cursor into an ActionNomenclatureEntity.
 * The DAO passed in supplies the database, and the query arrives already bound. call reads the six
 * columns by name, maps the type text onto ActionType, and frees both the cursor and the query
 * when it is done.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.enums.ActionType;
import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActionNomenclatureQuery implements Callable {
    public final ActionNomenclatureDao_Impl holder;
    /**
     * Pooled query object that is released at the end of call, so one instance serves one
     * execution.
     */
    public final RoomSQLiteQuery query;

    public ActionNomenclatureQuery(ActionNomenclatureDao_Impl actionNomenclatureDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.holder = actionNomenclatureDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<ActionNomenclatureEntity> call() throws Exception {
        // The cursor is read directly, with maybeCopy set to false and no cancellation signal.
        Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, and
            // this happens before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "action_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclature_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            // The list is presized to the row count. An empty result returns an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long j = cursor.getLong(columnIndexOrThrow);
                long j2 = cursor.getLong(columnIndexOrThrow2);
                String string = cursor.getString(columnIndexOrThrow3);
                ActionType actionType;
                // A NULL type column gives a null actionType rather than an error.
                if (string == null) {
                    actionType = null;
                } else {
                    // Matching is exact and case-sensitive: "DISCOUNT" gives ActionType.DISCOUNT,
                    // while "discount" or any other text throws, which aborts the whole list.
                    switch (string) {
                        case "N_PLUS_M":
                            actionType = ActionType.N_PLUS_M;
                            break;
                        case "COMBINED":
                            actionType = ActionType.COMBINED;
                            break;
                        case "DISCOUNT":
                            actionType = ActionType.DISCOUNT;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string));
                    }
                }
                // value, groupId and priority are nullable and checked with isNull first, while
                // the two ids are read as plain longs.
                String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                Long lValueOf = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                Long lValueOf2 = cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6));
                arrayList.add(new ActionNomenclatureEntity(j, j2, actionType, string2, lValueOf, lValueOf2));
            }
            return arrayList;
        } finally {
            // This runs even when the enum mapping throws, so the cursor closes and the query goes
            // back to Room's pool.
            cursor.close();
            this.query.release();
        }
    }
}

/*
 * Runs a prepared query over units and turns each row into a UnitEntity, returning them as a list.
 * The list is empty when there are no rows. The cursor is closed and the query released whether or
 * not mapping succeeds.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.UnitEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UnitListQuery implements Callable {
    public final UnitDaoImpl dao;
    public final RoomSQLiteQuery query;

    public UnitListQuery(UnitDaoImpl unitDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = unitDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // All four columns must appear in the result, or the lookup throws before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "code");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "code_national_unit");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "changed");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // code is read as an int and changed as a long, both with no NULL check, while
                // name and code_national_unit keep NULL as null. The arguments follow the order
                // code, name, code_national_unit, changed.
                arrayList.add(new UnitEntity(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4)));
            }
            // The list was sized from getCount, so an empty result returns an empty list.
            return arrayList;
        } finally {
            query.close();
            this.query.release();
        }
    }
}

/*
 * Runs a caller-bound query for the trade object member DAO and returns its first column as
 * strings, one per row in cursor order. The cursor is closed and the query released in finally, so
 * each instance runs once.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringListCallable implements Callable<List<? extends String>> {
    public final TradeObjectMemberDaoImpl tradeObjectMemberDao;
    public final RoomSQLiteQuery query;

    public StringListCallable(TradeObjectMemberDaoImpl tradeObjectMemberDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.tradeObjectMemberDao = tradeObjectMemberDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<String> call() throws Exception {
        RoomDatabase database = tradeObjectMemberDao.__db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<String> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Index 0 is used directly, so whatever the query selects first is returned and
                // extra columns are ignored; a NULL becomes a null entry rather than being
                // skipped.
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}

/*
 * Runs a prepared Room query on the DAO's database and returns the integer in the first column of
 * the first row. It returns null when the result has no rows or that value is SQL NULL, and it
 * frees both the cursor and the query after one call.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountGoodsCallable implements Callable<Integer> {

    public final RoomSQLiteQuery query;
    public final CompositeGoodDaoImpl dao;

    public CountGoodsCallable(CompositeGoodDaoImpl compositeGoodDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = compositeGoodDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Integer call() throws Exception {
        Integer count = null;
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // moveToFirst returns false on an empty result, so count stays null rather than
            // reading a missing row.
            if (query.moveToFirst()) {
                count = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
            }
            return count;
        } finally {
            query.close();
            // Releasing the query after the cursor closes ends its use, so each instance is meant
            // for a single call().
            this.query.release();
        }
    }
}

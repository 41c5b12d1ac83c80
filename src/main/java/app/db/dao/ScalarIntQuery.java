/*
 * Runs a prebuilt SQL query against the trade-object nomenclature DAO's database and returns the
 * first column of the first row as an Integer.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

public final class ScalarIntQuery implements Callable<Integer> {
    public final TradeObjectNomenclatureDaoImpl dao;
    public final SupportSQLiteQuery query;

    public ScalarIntQuery(TradeObjectNomenclatureDaoImpl tradeObjectNomenclatureDaoImpl, SimpleSQLiteQuery simpleSQLiteQuery) {
        this.dao = tradeObjectNomenclatureDaoImpl;
        this.query = simpleSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Integer call() {
        RoomDatabase roomDatabase = this.dao.__db;
        SupportSQLiteQuery supportSQLiteQuery = this.query;
        Cursor query = DBUtil.query(roomDatabase, supportSQLiteQuery, false, null);
        try {
            Integer num = null;
            // Gives null both for an empty result and for a NULL value. For example, no rows gives
            // null, while a first row holding 7 gives 7.
            if (query.moveToFirst() && !query.isNull(0)) {
                num = Integer.valueOf(query.getInt(0));
            }
            return num;
        } finally {
            // Only the cursor is closed, because a SimpleSQLiteQuery is not pooled the way a
            // RoomSQLiteQuery is and has nothing to release.
            query.close();
        }
    }
}

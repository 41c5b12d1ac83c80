/*
 * Runs a prepared raw query on the DAO's database and returns the first column of the first row as
 * an Integer; the result is null when the query yields no rows or that value is SQL NULL.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

public final class CompositeGoodRawQueryCallable implements Callable<Integer> {
    public final CompositeGoodDaoImpl dao;

    public final SupportSQLiteQuery query;

    public CompositeGoodRawQueryCallable(CompositeGoodDaoImpl compositeGoodDaoImpl, SimpleSQLiteQuery simpleSQLiteQuery) {
        this.dao = compositeGoodDaoImpl;
        this.query = simpleSQLiteQuery;
    }

    @Override
    public final Integer call() throws Exception {
        Integer numValueOf = null;
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // moveToFirst must succeed before isNull is asked, so an empty result never reads an
            // unpositioned cursor.
            if (cursorQuery.moveToFirst() && !cursorQuery.isNull(0)) {
                numValueOf = Integer.valueOf(cursorQuery.getInt(0));
            }
            return numValueOf;
        } finally {
            cursorQuery.close();
        }
    }
}

/*
 * Runs a query on the DAO's database and returns the first column of the first row as an Integer,
 * or null.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

public final class ScalarIntQueryCallable implements Callable<Integer> {

    public final SupportSQLiteQuery query;

    public final NomenclatureFeatureDaoImpl dao;

    public ScalarIntQueryCallable(NomenclatureFeatureDaoImpl dao,
            SimpleSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Integer call()
            throws Exception {
        Integer _result;
        RoomDatabase roomDatabase = this.dao.database;
        SupportSQLiteQuery supportSQLiteQuery = this.query;
        // The cursor is neither copied nor cancellable, and it is closed in finally whether or not
        // reading succeeds.
        Cursor cursor = DBUtil.query(roomDatabase, supportSQLiteQuery, false, null);
        try {
            // null is returned both for an empty result and for a NULL value, so callers can't
            // tell those two cases apart.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = cursor.getInt(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}

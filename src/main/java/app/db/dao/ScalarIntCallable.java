/*
 * Runs one query through Room's DBUtil against the database held by a NomenclatureBarcodeDaoImpl,
 * with no result copy and no cancellation signal, and does this only when call() is invoked.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

// Reads the first column of the first row as an Integer, or null if there is none.
public final class ScalarIntCallable implements Callable<Integer> {
    public final NomenclatureBarcodeDaoImpl dao;
    public final SupportSQLiteQuery query;

    public ScalarIntCallable(
            NomenclatureBarcodeDaoImpl dao, SimpleSQLiteQuery query
    ) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Integer call() throws Exception {
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            Integer result;
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    result = null;
                } else {
                    // A NULL value is caught first, so it yields null rather than the 0 that
                    // getInt would give.
                    result = cursor.getInt(0);
                }
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
        }
    }
}

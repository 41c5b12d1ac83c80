package app.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

/**
 * Runs a raw query of the nomenclature features DAO and reads the integer in the first column of
 * the first row; no row or a NULL value gives null.
 */
public final class ScalarResultObjectQueryCallable implements Callable<Integer> {
    public final NomenclatureFeatureDaoImpl dao;
    public final SupportSQLiteQuery query;

    public ScalarResultObjectQueryCallable(NomenclatureFeatureDaoImpl dao, SupportSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Integer call() throws Exception {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
        } finally {
            _cursor.close();
        }
    }
}

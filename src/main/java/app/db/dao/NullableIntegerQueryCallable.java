/*
 * Runs a prepared single-value query and returns its first column as an Integer, or null. The
 * query object is owned by this callable and released after one run.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class NullableIntegerQueryCallable implements Callable<Integer> {
    public final NomenclatureFeatureDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Integer call() throws Exception {
        Integer _result = null;
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);

        try {
            // Null results from two cases: an empty result set, or a first row whose first column
            // is NULL. Later rows and columns are ignored.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the query to Room's shared pool, so the same instance should not
            // run a second time.
            this.query.release();
        }
    }

    public NullableIntegerQueryCallable(NomenclatureFeatureDaoImpl nomenclatureFeatureDaoImpl,
            RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = nomenclatureFeatureDaoImpl;
        this.query = roomSQLiteQuery;
    }
}

/*
 * Runs a prepared Room query on the database held by the given DAO and returns the first column of
 * the first row as a Long. The query object is released after one call, so each instance serves a
 * single execution.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/** Выполнить запрос и вернуть первое значение из первой колонки */
public final class FirstLongColumnQuery implements Callable<Long> {
    public final RefsVersionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FirstLongColumnQuery(RefsVersionDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Long call() throws Exception {
        RoomDatabase db = dao.__db;
        RoomSQLiteQuery query = this.query;
        Long result = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Example: rows (7) then (3) give 7, and no rows or a NULL in the first row give null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

/*
 * Runs a given query and reads one Integer from the first column of its first row, closing the
 * cursor afterwards.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

public final class IntegerQueryCallable implements Callable {
    public final ReceiptTemplatePictureDaoImpl owner;
    public final SupportSQLiteQuery query;

    public IntegerQueryCallable(ReceiptTemplatePictureDaoImpl owner, SimpleSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    public final Object call() throws Exception {
        RoomDatabase database = this.owner.database;
        SupportSQLiteQuery supportSQLiteQuery = this.query;
        Cursor cursor = DBUtil.query(database, supportSQLiteQuery, false, null);
        try {
            // An empty result and a NULL first column both leave this null, so the caller sees the
            // same value for either case; a first row holding 7 gives Integer 7.
            Integer integer = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    integer = Integer.valueOf(cursor.getInt(0));
                }
            }
            return integer;
        } finally {
            cursor.close();
        }
    }
}

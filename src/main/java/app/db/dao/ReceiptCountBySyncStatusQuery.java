/*
 * Runs a prepared query that gives a single integer and returns the first column of the first row
 * as an Integer. The cursor is closed and the query released afterwards.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ReceiptCountBySyncStatusQuery implements Callable {
    public final ReceiptDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ReceiptCountBySyncStatusQuery(ReceiptDaoImpl receiptDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = receiptDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor query = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Both an empty result and a NULL value give null. A first row holding 3 gives Integer
            // 3.
            return ((!query.moveToFirst() || query.isNull(0)) ? null : Integer.valueOf(query.getInt(0)));
        } finally {
            query.close();
            this.query.release();
        }
    }
}

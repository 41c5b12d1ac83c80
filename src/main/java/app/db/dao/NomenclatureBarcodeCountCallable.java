/*
 * Reads one integer from the first column of the first row of a bound query. It returns null when
 * there are no rows or the value is SQL NULL.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class NomenclatureBarcodeCountCallable implements Callable {
    public final NomenclatureBarcodeDaoImpl owner;
    public final RoomSQLiteQuery query;

    public NomenclatureBarcodeCountCallable(NomenclatureBarcodeDaoImpl nomenclatureBarcodeDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = nomenclatureBarcodeDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.owner.__db, this.query, false, null);
        Integer num = null;
        try {
            // Only the first row is read. Checking isNull keeps a NULL count from being read as 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                num = Integer.valueOf(cursor.getInt(0));
            }
            return num;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}

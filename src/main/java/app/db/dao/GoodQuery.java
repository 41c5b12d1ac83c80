/*
 * Runs a bound Room query and maps at most its first row to a GoodEntity, returning null when the
 * result is empty. The cursor is closed and the statement released in the finally block, so each
 * instance is good for one call.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

public final class GoodQuery implements Callable {
    public final GoodDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GoodQuery(GoodDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        GoodDaoImpl dao = this.dao;
        RoomSQLiteQuery statement = this.statement;
        Object result = null;
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            int indexNomenclatureId = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclature_id");
            int indexTradeObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
            int indexQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int indexChanged = CursorUtil.getColumnIndexOrThrow(cursor, "changed");
            // Only the first row is read, and any further rows are ignored; with no rows, result
            // stays null.
            if (cursor.moveToFirst()) {
                long nomenclatureId = cursor.getLong(indexNomenclatureId);
                String evneVexId = cursor.isNull(indexTradeObjectId) ? null : cursor.getString(indexTradeObjectId);
                String quantity = cursor.isNull(indexQuantity) ? null : cursor.getString(indexQuantity);
                // Throws NullPointerException if the converter is null, before the static
                // toDecimal call.
                dao.converter.getClass();
                BigDecimal quantityBig = DatabaseConverters.toDecimal(quantity);
                // Autoboxed to Long only when the column is non-null, so a NULL changed value
                // stays null.
                Long changed = cursor.isNull(indexChanged) ? null : cursor.getLong(indexChanged);
                result = new GoodEntity(nomenclatureId, evneVexId, quantityBig, changed);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return result;
    }
}

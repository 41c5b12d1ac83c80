/*
 * Callable that runs a prepared trade_object_nomenclature query and maps each cursor row into an
 * EvneVexNomenclatureEntity, using the owning DAO's database and converter. It closes the cursor
 * and releases the query when done.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.EvneVexNomenclatureEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TradeObjectNomenclatureListCallable implements Callable {

    public final TradeObjectNomenclatureDaoImpl dao;

    public final RoomSQLiteQuery query;

    public TradeObjectNomenclatureListCallable(TradeObjectNomenclatureDaoImpl tradeObjectNomenclatureDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = tradeObjectNomenclatureDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor c = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Indexes are resolved by name once and throw if a column is missing from the result.
            int nomenclatureIdIndex = CursorUtil.getColumnIndexOrThrow(c, "nomenclature_id");
            int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(c, "trade_object_id");
            int sellingPriceIndex = CursorUtil.getColumnIndexOrThrow(c, "selling_price");
            int blockedIndex = CursorUtil.getColumnIndexOrThrow(c, "blocked");
            ArrayList list = new ArrayList(c.getCount());
            while (c.moveToNext()) {
                long nomenclatureId = c.getLong(nomenclatureIdIndex);
                // A null trade object id or price stays null; the price text becomes a BigDecimal
                // through the DAO's converter.
                String evneVexId = c.isNull(tradeObjectIdIndex) ? null : c.getString(tradeObjectIdIndex);
                String sellingPriceValue = c.isNull(sellingPriceIndex) ? null : c.getString(sellingPriceIndex);
                BigDecimal sellingPrice = this.dao.converter.stringToBigDecimal(sellingPriceValue);
                // Any nonzero blocked value reads as true, so a stored 2 maps to blocked = true;
                // only 0 maps to false.
                boolean blocked = true;
                if (c.getInt(blockedIndex) == 0) {
                    blocked = false;
                }
                list.add(new EvneVexNomenclatureEntity(nomenclatureId, evneVexId, sellingPrice, blocked));
            }
            return list;
        } finally {
            // Runs even when mapping throws; after release the pooled query must not be reused, so
            // each callable serves one call.
            c.close();
            this.query.release();
        }
    }
}

/*
 * Reads every row of a caller-bound Room query into CompositeGoodContainer objects. Each row
 * yields a CompositeGoodEntity built from six columns and a CompositeGoodAdditionalData built from
 * three more. The DAO supplies the database and the type parser. call() resolves all column
 * indices before looping, then closes the cursor and releases the query whether or not mapping
 * succeeds.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.enums.CompositeType;
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity;
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodAdditionalData;
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CompositeGoodContainerCallable implements Callable<List<? extends CompositeGoodContainer>> {
    public final CompositeGoodDaoImpl compositeGoodDao;
    /**
     * Owned by this callable once constructed: call() releases it back to Room's pool, so one
     * instance should run only once and the caller must not reuse the query afterwards.
     */
    public final RoomSQLiteQuery query;

    public CompositeGoodContainerCallable(CompositeGoodDaoImpl compositeGoodDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.compositeGoodDao = compositeGoodDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<? extends CompositeGoodContainer> call() throws Exception {
        CompositeGoodDaoImpl compositeGoodDao = this.compositeGoodDao;
        RoomDatabase database = compositeGoodDao.database;
        RoomSQLiteQuery query = this.query;
        // The false and null arguments ask for no cursor copy and no cancellation signal, so the
        // read runs to the end once started.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<CompositeGoodContainer> list;
        try {
            // Each lookup throws if the result set lacks that column, so the query's SELECT list
            // must supply all nine names, including the camel-case nomenclatureName and
            // nomenclatureUnitCode.
            int nomenclatureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclature_id");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int linkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link_id");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int nomenclatureNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclatureName");
            int nomenclatureUnitCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclatureUnitCode");
            int pictureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            // Sizing the list by getCount avoids regrowth; an empty result gives an empty list,
            // never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long nomenclatureId = cursor.getLong(nomenclatureIdIndex);
                long parentId = cursor.getLong(parentIdIndex);
                // type is read with no null check; the DAO's parser gets the raw string, possibly
                // null, and any handling of odd values lies in that parser.
                CompositeType type = CompositeGoodDaoImpl.parseCompositeType(compositeGoodDao, cursor.getString(typeIndex));
                // A NULL quantity or price reaches bigDecimalFromString as null, so what a missing
                // number becomes is decided by that converter.
                String quantityString = cursor.isNull(quantityIndex) ? null : cursor.getString(quantityIndex);
                BigDecimal quantity = DatabaseConverters.bigDecimalFromString(quantityString);
                Long linkId = cursor.isNull(linkIdIndex) ? null : Long.valueOf(cursor.getLong(linkIdIndex));
                BigDecimal price = DatabaseConverters.bigDecimalFromString(cursor.isNull(priceIndex) ? null
                        : cursor.getString(priceIndex));
                CompositeGoodEntity entity = new CompositeGoodEntity(nomenclatureId, parentId, type, quantity, linkId, price);
                String nomenclatureName = cursor.isNull(nomenclatureNameIndex) ? null
                        : cursor.getString(nomenclatureNameIndex);
                // Unit code and picture are read as plain longs without the isNull check that the
                // name gets.
                long nomenclatureUnitCode = cursor.getLong(nomenclatureUnitCodeIndex);
                long picture = cursor.getLong(pictureIndex);
                CompositeGoodAdditionalData data = new CompositeGoodAdditionalData(nomenclatureName, nomenclatureUnitCode, picture);
                list.add(new CompositeGoodContainer(entity, data));
            }
        } finally {
            // Runs even when a lookup or converter throws; the cursor is closed before the query
            // goes back to the pool, so nothing still reads from it.
            cursor.close();
            query.release();
        }
        return list;
    }
}

/*
 * Runs a bound Room query over composite-good rows and turns each row into a CompositeGoodEntity,
 * returning them all in an ArrayList in cursor order. The dao supplies the database, the decimal
 * converter and the type parser, and the caller builds and binds the statement. call() consumes
 * the statement: the cursor is closed and the statement released in the finally block, so one
 * instance serves one call.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CompositeGoodQuery implements Callable {
   public final CompositeGoodDaoImpl dao;
   public final RoomSQLiteQuery statement;

   public CompositeGoodQuery(CompositeGoodDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() throws Exception {
      CompositeGoodDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      DatabaseConverters converter = dao.converter;
      RoomSQLiteQuery statement = this.statement;
      // Opens the cursor over the bound statement with no cancellation signal.
      Cursor cursor = DBUtil.query(database, statement, false, null);
      ArrayList list;
      try {
         // Column indexes are looked up once by name before the loop, so a missing column throws
         // here, before any row is read.
         int indexNomenclatureId = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclature_id");
         int indexParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
         int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int indexQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
         int indexLinkId = CursorUtil.getColumnIndexOrThrow(cursor, "link_id");
         int indexPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            long nomenclatureId = cursor.getLong(indexNomenclatureId);
            long parentId = cursor.getLong(indexParentId);
            CompositeType type = CompositeGoodDaoImpl.parseCompositeType(dao, cursor.getString(indexType));
            String quantity = cursor.isNull(indexQuantity) ? null : cursor.getString(indexQuantity);
            // getClass() throws NullPointerException if the dao's converter is null, even though
            // toDecimal is then called statically.
            converter.getClass();
            BigDecimal quantityDecimal = DatabaseConverters.toDecimal(quantity);
            // Nullable columns are tested with isNull first, while nomenclature_id, parent_id and
            // type are read without that test.
            Long linkId = cursor.isNull(indexLinkId) ? null : Long.valueOf(cursor.getLong(indexLinkId));
            BigDecimal price = DatabaseConverters.toDecimal(cursor.isNull(indexPrice) ? null : cursor.getString(indexPrice));
            list.add(new CompositeGoodEntity(nomenclatureId, parentId, type, quantityDecimal, linkId, price));
         }
      } finally {
         // Runs even when a column lookup or conversion throws, so the cursor is closed and the
         // statement goes back to Room's pool.
         cursor.close();
         statement.release();
      }
      return list;
   }
}

/*
 * Runs a bound Room query over keg-opening rows and builds one KegOpeningEntity per row, returning
 * them all in an ArrayList in cursor order. The dao supplies the database, the decimal converter
 * and the status parser. The statement comes in already bound and is released, together with the
 * cursor, in the finally block once the rows are read. Because of that release, one instance
 * serves a single call.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus;
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class KegOpeningQuery implements Callable {
   public final KegOpeningDaoImpl dao;
   public final RoomSQLiteQuery statement;

   public KegOpeningQuery(KegOpeningDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() throws Exception {
      KegOpeningDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      RoomSQLiteQuery statement = this.statement;
      Cursor cursor = DBUtil.query(database, statement, false, null);
      ArrayList list;
      try {
         // Sixteen column indexes are resolved by name up front, in the order the KegOpeningEntity
         // constructor takes the values; a missing column makes getColumnIndexOrThrow throw before
         // any row is read.
         int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int indexOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
         int indexTradeObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
         int indexWorkplaceId = CursorUtil.getColumnIndexOrThrow(cursor, "workplace_id");
         int indexNomenclatureId = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclature_id");
         int indexUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
         int indexTapName = CursorUtil.getColumnIndexOrThrow(cursor, "tap_name");
         int indexVolume = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
         int indexExpirationDate = CursorUtil.getColumnIndexOrThrow(cursor, "expiration_date");
         int indexMark = CursorUtil.getColumnIndexOrThrow(cursor, "mark");
         int indexOpened = CursorUtil.getColumnIndexOrThrow(cursor, "opened");
         int indexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
         int indexCzConnectTapId = CursorUtil.getColumnIndexOrThrow(cursor, "cz_connect_tap_id");
         int indexLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
         int indexOpenedOnServer = CursorUtil.getColumnIndexOrThrow(cursor, "opened_on_server");
         int indexClosedOnServer = CursorUtil.getColumnIndexOrThrow(cursor, "closed_on_server");
         // The list is presized to the row count, so it does not grow while filling.
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            // id may be NULL and then stays null, while workplace, nomenclature, user and opened
            // are primitive longs read without a null check.
            Long id = cursor.isNull(indexId) ? null : Long.valueOf(cursor.getLong(indexId));
            String organizationId = cursor.isNull(indexOrganizationId) ? null : cursor.getString(indexOrganizationId);
            String evneVexId = cursor.isNull(indexTradeObjectId) ? null : cursor.getString(indexTradeObjectId);
            long workplaceId = cursor.getLong(indexWorkplaceId);
            long nomenclatureId = cursor.getLong(indexNomenclatureId);
            long userId = cursor.getLong(indexUserId);
            String tapName = cursor.isNull(indexTapName) ? null : cursor.getString(indexTapName);
            String volumeText = cursor.isNull(indexVolume) ? null : cursor.getString(indexVolume);
            dao.converter.getClass();
            // Volume text goes through the same toDecimal converter as the other decimal columns;
            // getClass() above throws if the converter is null.
            BigDecimal volume = DatabaseConverters.toDecimal(volumeText);
            String expirationDate = cursor.isNull(indexExpirationDate) ? null : cursor.getString(indexExpirationDate);
            String mark = cursor.isNull(indexMark) ? null : cursor.getString(indexMark);
            long opened = cursor.getLong(indexOpened);
            // Status text is read without a null check and handed to the dao's stringToStatus,
            // which maps it to a KegOpeningStatus.
            KegOpeningStatus status = KegOpeningDaoImpl.stringToStatus(dao, cursor.getString(indexStatus));
            String czConnectTapId = cursor.isNull(indexCzConnectTapId) ? null : cursor.getString(indexCzConnectTapId);
            String localId = cursor.isNull(indexLocalId) ? null : cursor.getString(indexLocalId);
            // SQLite stores these flags as integers, and any non-zero value reads as true: 0 is
            // false, while 1 or 2 are both true.
            boolean openedOnServer = cursor.getInt(indexOpenedOnServer) != 0;
            boolean closedOnServer = cursor.getInt(indexClosedOnServer) != 0;
            list.add(new KegOpeningEntity(id, organizationId, evneVexId, workplaceId, nomenclatureId, userId, tapName, volume, expirationDate, mark, opened, status, czConnectTapId, localId, openedOnServer, closedOnServer));
         }
      } finally {
         // The cursor is closed and the pooled statement released even if a column lookup or
         // conversion throws.
         cursor.close();
         statement.release();
      }
      return list;
   }
}

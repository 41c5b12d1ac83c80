/*
 * Runs a prepared Room query against the inventory document DAO's database and maps each returned
 * row to an InventoryDocumentEntity, returning them as a list in cursor order. Column positions
 * are looked up by name once, then each row is read field by field. Nullable columns are checked
 * before reading, and the status and amount text are passed through converters. The cursor and the
 * query are both released when the call ends, whether it returns or throws.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;


public final class InventoryDocumentListCallable implements Callable {
  public final RoomSQLiteQuery query;

  public final InventoryDocumentDaoImpl dao;

  public InventoryDocumentListCallable(InventoryDocumentDaoImpl inventoryDocumentDaoImpl,
      RoomSQLiteQuery query) {
    this.dao = inventoryDocumentDaoImpl;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    // Opens the cursor without asking Room to copy it and with no cancellation signal.
    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
    try {
      // Resolving column positions by name once, before the loop, keeps the per-row reads cheap; a
      // column missing from the query's result makes the call throw here.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

      int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");

      int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");

      int documentNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "document_number");

      int documentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "document_date");

      int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");

      int responsibleUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "responsible_user_id");

      int responsiblePersonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "responsible_person");

      int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");

      int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");

      int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");

      int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");

      int changedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changed");

      int isSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sent");

      // Sized from the row count so the list need not grow while it fills.
      ArrayList result = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        long id = cursor.getLong(idIndex);
        String organizationId = cursor.isNull(organizationIdIndex) ? null : cursor.getString(organizationIdIndex);

        String evneVexId = cursor.isNull(tradeObjectIdIndex) ? null : cursor.getString(tradeObjectIdIndex);

        String documentNumber = cursor.isNull(documentNumberIndex) ? null : cursor.getString(documentNumberIndex);

        long documentDate = cursor.getLong(documentDateIndex);
        // The status text is read with no null check and turned into an enum by the DAO.
        InventoryDocumentStatus status = InventoryDocumentDaoImpl.statusFromString(this.dao, cursor.getString(statusIndex));

        Long responsibleUserId = cursor.isNull(responsibleUserIdIndex) ? null : cursor.getLong(responsibleUserIdIndex);

        String responsiblePerson = cursor.isNull(responsiblePersonIndex) ? null : cursor.getString(responsiblePersonIndex);

        String string = cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex);

        // The amount is stored as text and converted to BigDecimal here.
        BigDecimal amount = DatabaseConverters.toBigDecimal(string);

        // Stored as an integer flag: any non-zero value, such as 1, becomes true, and 0 becomes
        // false.
        boolean visibleInt = cursor.getInt(visibleIndex) != 0;
        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);

        Long created = cursor.isNull(createdIndex) ? null : cursor.getLong(createdIndex);

        Long changed = cursor.isNull(changedIndex) ? null : cursor.getLong(changedIndex);

        boolean isSent = cursor.getInt(isSentIndex) != 0;

        result.add(new InventoryDocumentEntity(id, organizationId, evneVexId, documentNumber, documentDate, status, responsibleUserId, responsiblePerson, amount, visibleInt, description, created, changed, isSent));
      }
      return result;
    }
    finally {
      cursor.close();
      // Releasing returns the query to Room's shared pool, so the query must not be used again
      // after this call.
      this.query.release();
    }
  }
}

/*
 * Runs one prepared purchase order document query and turns every result row into a
 * PurchaseOrderDocumentEntity, returned as a list in cursor order. The dao supplies the database
 * handle, the status conversion and the decimal converter, so the mapping depends on that dao's
 * state. The statement arrives already bound. From then on call() owns it, closing the cursor and
 * releasing the statement in finally whether mapping succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PurchaseOrderDocumentsCallable implements Callable<List<PurchaseOrderDocumentEntity>> {
  /**
   * Source of the database handle and of the status and decimal conversions used while mapping
   * rows.
   */
  public final PurchaseOrderDocumentDaoImpl dao;
  /**
   * Bound by the caller before construction; call() releases it in its finally block, so it must
   * not be used again after call returns.
   */
  public final RoomSQLiteQuery statement;

  public PurchaseOrderDocumentsCallable(final PurchaseOrderDocumentDaoImpl dao,
                                        final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<PurchaseOrderDocumentEntity> call() throws Exception {
    // Runs the bound query with no cancellation signal; the finally block below closes the cursor
    // even when a mapping step throws.
    final Cursor _cursor = DBUtil.query(dao.__db, this.statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; CursorUtil throws if a named
      // column is missing from the result, so the query must select every column listed here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
      final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
      final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_user_id");
      final int _cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
      final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
      // Sized to the row count up front; rows are appended in cursor order, and an empty result
      // gives an empty list, not null.
      final List<PurchaseOrderDocumentEntity> _result = new ArrayList<PurchaseOrderDocumentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        PurchaseOrderDocumentEntity _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final String _tmpTradeObjectId;
        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
          _tmpTradeObjectId = null;
        } else {
          _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
        }
        final String _tmpDocumentNumber;
        if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
          _tmpDocumentNumber = null;
        } else {
          _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
        }
        final long _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate);
        // status is read without a null check and goes through the dao's statusFromString before
        // reaching the entity.
        final PurchaseOrderDocumentStatus _tmpStatus = dao.statusFromString(_cursor.getString(_cursorIndexOfStatus));
        final Long _tmpResponsibleUserId;
        if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
          _tmpResponsibleUserId = null;
        } else {
          _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId);
        }
        final String _tmpResponsiblePerson;
        if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
          _tmpResponsiblePerson = null;
        } else {
          _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson);
        }
        // amount is held as text in the row and becomes a BigDecimal through the shared converter;
        // a NULL column hands null to the converter.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount = dao.converters.stringToDecimal(_tmp);
        // visible has three states: NULL stays null, 0 becomes false, and any other integer, such
        // as 1 or 2, becomes true.
        final Boolean _tmpVisible;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        }
        if (_tmp_1 == null) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _tmp_1 != 0;
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        }
        final Long _tmpChanged;
        if (_cursor.isNull(_cursorIndexOfChanged)) {
          _tmpChanged = null;
        } else {
          _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
        }
        // Unlike visible, is_sent is a plain boolean read without a null check; any nonzero value
        // counts as sent.
        final boolean _tmpIsSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_2 != 0;
        _item = new PurchaseOrderDocumentEntity(_tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpDocumentNumber, _tmpDocumentDate, _tmpStatus, _tmpResponsibleUserId, _tmpResponsiblePerson, _tmpAmount, _tmpVisible, _tmpDescription, _tmpCreated, _tmpChanged, _tmpIsSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement that produced it is released, and both steps run
      // even if reading a row threw.
      _cursor.close();
      this.statement.release();
    }
  }
}

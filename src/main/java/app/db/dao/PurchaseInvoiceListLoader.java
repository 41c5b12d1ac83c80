/*
 * Maps every row of a PurchaseInvoiceDao_Impl query to a PurchaseInvoiceEntity and returns them as
 * a list in cursor order, or an empty list when nothing matches. Column indexes are resolved by
 * name once, before the loop, and reused for every row. Status goes through the DAO's
 * statusFromString, related documents through its documentsConverter, and the two amounts from
 * text to BigDecimal through DatabaseConverters.parseDecimal. The cursor is closed and the query
 * released in finally.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class PurchaseInvoiceListLoader implements Callable {
  public final PurchaseInvoiceDao_Impl dao;
  public final RoomSQLiteQuery query;

  public PurchaseInvoiceListLoader(PurchaseInvoiceDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    // No cancellation signal is passed, so the full scan runs to completion once started.
    final Cursor cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // If any of the fifteen names is missing from the result, getColumnIndexOrThrow throws
      // before the list is built.
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
      final int cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
      final int cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(cursor, "document_date");
      final int cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(cursor, "document_number");
      final int cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(cursor, "responsible_person");
      final int cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
      final int cursorIndexOfRelatedDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "related_documents");
      final int cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(cursor, "contractor_id");
      final int cursorIndexOfAcceptedWithDifference = CursorUtil.getColumnIndexOrThrow(cursor, "accepted_with_difference");
      final int cursorIndexOfPurchaseAmountDecimal = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_amount");
      final int cursorIndexOfSellingAmountDecimal = CursorUtil.getColumnIndexOrThrow(cursor, "selling_amount");
      final int cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(cursor, "automatically");
      final int cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(cursor, "is_sent");
      // The list is presized to the cursor's row count, which matches the number of items added
      // because each row adds exactly one.
      final List<PurchaseInvoiceEntity> _result = new ArrayList<PurchaseInvoiceEntity>(cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row. With zero rows the loop body never runs.
      while(cursor.moveToNext()) {
        final PurchaseInvoiceEntity _item;
        final long _tmpId;
        // id and document_date are read as primitive longs, with no isNull check.
        _tmpId = cursor.getLong(cursorIndexOfId);
        final String _tmpOrganizationId;
        if (cursor.isNull(cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = cursor.getString(cursorIndexOfOrganizationId);
        }
        final String _tmpTradeObjectId;
        if (cursor.isNull(cursorIndexOfTradeObjectId)) {
          _tmpTradeObjectId = null;
        } else {
          _tmpTradeObjectId = cursor.getString(cursorIndexOfTradeObjectId);
        }
        final long _tmpDocumentDate;
        _tmpDocumentDate = cursor.getLong(cursorIndexOfDocumentDate);
        final PurchaseInvoiceDocumentStatus _tmpStatus;
        final String _tmp;
        // Unlike the nullable text columns around it, status has no isNull check. The string read
        // is handed straight to statusFromString.
        _tmp = cursor.getString(cursorIndexOfStatus);
        _tmpStatus = dao.statusFromString(_tmp);
        final String _tmpDocumentNumber;
        if (cursor.isNull(cursorIndexOfDocumentNumber)) {
          _tmpDocumentNumber = null;
        } else {
          _tmpDocumentNumber = cursor.getString(cursorIndexOfDocumentNumber);
        }
        final String _tmpResponsiblePerson;
        if (cursor.isNull(cursorIndexOfResponsiblePerson)) {
          _tmpResponsiblePerson = null;
        } else {
          _tmpResponsiblePerson = cursor.getString(cursorIndexOfResponsiblePerson);
        }
        final String _tmpDescription;
        if (cursor.isNull(cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = cursor.getString(cursorIndexOfDescription);
        }
        final String _tmpRelatedDocumentsText;
        if (cursor.isNull(cursorIndexOfRelatedDocuments)) {
          _tmpRelatedDocumentsText = null;
        } else {
          _tmpRelatedDocumentsText = cursor.getString(cursorIndexOfRelatedDocuments);
        }
        final List<com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument> _tmpRelatedDocuments;
        // The converter receives null for a NULL related_documents column and must tolerate it.
        _tmpRelatedDocuments = dao.documentsConverter.stringToRelatedDocuments(_tmpRelatedDocumentsText);
        // contractor_id is a boxed Long, so a NULL column gives null rather than 0.
        final Long _tmpContractorId;
        if (cursor.isNull(cursorIndexOfContractorId)) {
          _tmpContractorId = null;
        } else {
          _tmpContractorId = cursor.getLong(cursorIndexOfContractorId);
        }
        final boolean _tmpAcceptedWithDifference;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(cursorIndexOfAcceptedWithDifference);
        // Nonzero means true, so 1 gives true and 0 gives false. The automatically and is_sent
        // flags below are read the same way.
        _tmpAcceptedWithDifference = _tmp_1 != 0;
        final BigDecimal _tmpPurchaseAmount;
        final String _tmp_2;
        // Both amounts are read as text, not as floating-point numbers. The string, or null for a
        // NULL column, goes to parseDecimal.
        if (cursor.isNull(cursorIndexOfPurchaseAmountDecimal)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getString(cursorIndexOfPurchaseAmountDecimal);
        }
        final BigDecimal _tmp_3 = DatabaseConverters.parseDecimal(_tmp_2);
        _tmpPurchaseAmount = _tmp_3;
        final BigDecimal _tmpSellingAmount;
        final String _tmp_4;
        if (cursor.isNull(cursorIndexOfSellingAmountDecimal)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursor.getString(cursorIndexOfSellingAmountDecimal);
        }
        final BigDecimal _tmp_5 = DatabaseConverters.parseDecimal(_tmp_4);
        _tmpSellingAmount = _tmp_5;
        final boolean _tmpAutomatically;
        final int _tmp_6;
        _tmp_6 = cursor.getInt(cursorIndexOfAutomatically);
        _tmpAutomatically = _tmp_6 != 0;
        final boolean _tmpIsSent;
        final int _tmp_7;
        _tmp_7 = cursor.getInt(cursorIndexOfIsSent);
        _tmpIsSent = _tmp_7 != 0;
        // Arguments follow the entity constructor's order. Neighbouring Strings and booleans mean
        // that a swap, such as documentNumber with responsiblePerson, would compile and silently
        // put values in the wrong fields.
        _item = new PurchaseInvoiceEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentDate,_tmpStatus,_tmpDocumentNumber,_tmpResponsiblePerson,_tmpDescription,_tmpRelatedDocuments,_tmpContractorId,_tmpAcceptedWithDifference,_tmpPurchaseAmount,_tmpSellingAmount,_tmpAutomatically,_tmpIsSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      query.release();
    }
  }
}

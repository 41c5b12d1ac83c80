/*
 * Runs a prepared Room query against the document DAO's database and maps every row of the cursor
 * to a DocumentEntity, keeping cursor order. Column positions are looked up once by name before
 * the loop. Each row is then read field by field, with NULL checks on the nullable columns. The
 * text columns for related documents, attributes, items and histories go through the DAO's
 * relatedDocumentsConverter to become lists. The cursor and the statement are released in a
 * finally block, so after one call the statement has been handed back and cannot be run again.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus;
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType;
import com.melrinia.cashdesk.android.db.entity.DocumentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DocumentListCallable implements Callable<List<DocumentEntity>> {
  public final DocumentDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public DocumentListCallable(DocumentDaoImpl dao, RoomSQLiteQuery resultRoomSQLiteQuery) {
    this.dao = dao;
    this.statement = resultRoomSQLiteQuery;
  }

  @Override
  public List<DocumentEntity> call() throws Exception {
    // No cancellation signal is passed, so once started the query cannot be interrupted from here.
    Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, so the query
      // must select all nineteen columns; a missing one fails even when no rows match.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
      int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
      int _cursorIndexOfReceiverTradeObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "receiver_trade_object_id");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
      int _cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(cursor, "responsible_person");
      int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(cursor, "document_type");
      int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(cursor, "document_number");
      int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(cursor, "document_date");
      int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
      int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(cursor, "contractor_id");
      int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(cursor, "automatically");
      int _cursorIndexOfRelatedDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "related_documents");
      int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
      int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
      int _cursorIndexOfHistories = CursorUtil.getColumnIndexOrThrow(cursor, "histories");
      int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(cursor, "is_sent");
      int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(cursor, "from_server");
      // Presized from getCount; an empty result yields an empty list, never null.
      List<DocumentEntity> _result = new ArrayList<DocumentEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        // id is not NULL-checked and is read as a primitive long, unlike the nullable columns that
        // follow.
        long _tmpId = cursor.getLong(_cursorIndexOfId);
        String _tmpOrganizationId;
        if (cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = cursor.getString(_cursorIndexOfOrganizationId);
        }
        String _tmpTradeObjectId;
        if (cursor.isNull(_cursorIndexOfTradeObjectId)) {
          _tmpTradeObjectId = null;
        } else {
          _tmpTradeObjectId = cursor.getString(_cursorIndexOfTradeObjectId);
        }
        String _tmpReceiverTradeObjectId;
        if (cursor.isNull(_cursorIndexOfReceiverTradeObjectId)) {
          _tmpReceiverTradeObjectId = null;
        } else {
          _tmpReceiverTradeObjectId = cursor.getString(_cursorIndexOfReceiverTradeObjectId);
        }
        // Nullable integer columns are boxed into Long so a SQL NULL survives as null instead of a
        // number.
        Long _tmpUserId;
        if (cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
        }
        String _tmpResponsiblePerson;
        if (cursor.isNull(_cursorIndexOfResponsiblePerson)) {
          _tmpResponsiblePerson = null;
        } else {
          _tmpResponsiblePerson = cursor.getString(_cursorIndexOfResponsiblePerson);
        }
        // Type and status are read without a NULL check. The DocumentDaoImpl converters receive the
        // raw string, which may be null.
        final DocumentType _tmpDocumentType = DocumentDaoImpl.typeFromString(this.dao, cursor.getString(_cursorIndexOfDocumentType));
        String _tmpDocumentNumber;
        if (cursor.isNull(_cursorIndexOfDocumentNumber)) {
          _tmpDocumentNumber = null;
        } else {
          _tmpDocumentNumber = cursor.getString(_cursorIndexOfDocumentNumber);
        }
        // document_date is kept as the raw stored Long; no date conversion happens here.
        Long _tmpDocumentDate;
        if (cursor.isNull(_cursorIndexOfDocumentDate)) {
          _tmpDocumentDate = null;
        } else {
          _tmpDocumentDate = cursor.getLong(_cursorIndexOfDocumentDate);
        }
        final DocumentStatus _tmpStatus = DocumentDaoImpl.statusFromString(this.dao, cursor.getString(_cursorIndexOfStatus));
        String _tmpNote;
        if (cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = cursor.getString(_cursorIndexOfNote);
        }
        Long _tmpContractorId;
        if (cursor.isNull(_cursorIndexOfContractorId)) {
          _tmpContractorId = null;
        } else {
          _tmpContractorId = cursor.getLong(_cursorIndexOfContractorId);
        }
        // automatically is stored as an integer: NULL stays null, 0 becomes false and any other
        // value is true, so 2 also maps to true.
        Boolean _tmpAutomatically;
        Integer _tmp = null;
        if (!cursor.isNull(_cursorIndexOfAutomatically)) {
          _tmp = cursor.getInt(_cursorIndexOfAutomatically);
        }
        if (_tmp == null) {
          _tmpAutomatically = null;
        } else {
          _tmpAutomatically = _tmp != 0;
        }
        // NULL text is passed on as null to the converter, so each converter method decides what a
        // missing value becomes.
        String _tmp_1;
        if (cursor.isNull(_cursorIndexOfRelatedDocuments)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getString(_cursorIndexOfRelatedDocuments);
        }
        // The same relatedDocumentsConverter instance handles all four list columns, not only
        // related documents.
        List _tmpRelatedDocuments = this.dao.relatedDocumentsConverter.stringToRelatedDocuments(_tmp_1);
        String _tmp_2;
        if (cursor.isNull(_cursorIndexOfAttributes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
        }
        final List _tmpAttributes = this.dao.relatedDocumentsConverter.parseAttributes(_tmp_2);
        String _tmp_3;
        if (cursor.isNull(_cursorIndexOfItems)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursor.getString(_cursorIndexOfItems);
        }
        final List _tmpItems = this.dao.relatedDocumentsConverter.itemsFromJson(_tmp_3);
        String _tmp_4;
        if (cursor.isNull(_cursorIndexOfHistories)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursor.getString(_cursorIndexOfHistories);
        }
        final List _tmpHistories = this.dao.relatedDocumentsConverter.parseHistories(_tmp_4);
        // is_sent and from_server are read with no NULL check as plain booleans; any nonzero
        // integer means true.
        final boolean _tmpIsSent = cursor.getInt(_cursorIndexOfIsSent) != 0;
        final boolean _tmpFromServer = cursor.getInt(_cursorIndexOfFromServer) != 0;
        // Arguments are positional and several adjacent ones share a type, so reordering them here
        // still compiles but silently swaps field values.
        final DocumentEntity _item = new DocumentEntity(_tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpReceiverTradeObjectId, _tmpUserId, _tmpResponsiblePerson, _tmpDocumentType, _tmpDocumentNumber, _tmpDocumentDate, _tmpStatus, _tmpNote, _tmpContractorId, _tmpAutomatically, _tmpRelatedDocuments, _tmpAttributes, _tmpItems, _tmpHistories, _tmpIsSent, _tmpFromServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the return and exception paths; release returns the RoomSQLiteQuery to Room's
      // shared pool, so the statement must not be used after call.
      cursor.close();
      this.statement.release();
    }
  }
}

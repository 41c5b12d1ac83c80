/*
 * Runs a prepared Room query against DocumentDaoImpl's database and maps every row of the
 * resulting cursor to a DocumentEntity, returning them as a list. Column positions are looked up
 * once by name. Each row is then read with per-column null checks and passed to DocumentDaoImpl's
 * type and status helpers, its related-documents converter and DatabaseConverters for the
 * text-encoded list columns. The cursor is closed and the query released in a finally block, so
 * the query must not be reused after the call.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus;
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType;
import com.melrinia.cashdesk.android.db.entity.DocumentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class DocumentEntityQueryCallable
        implements Callable {

    public final DocumentDaoImpl dao;

    /**
     * Owned by this callable: call releases it back to Room when done, so it must not be used
     * afterwards.
     */
    public final RoomSQLiteQuery query;

    public DocumentEntityQueryCallable(DocumentDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        final RoomDatabase database = dao.__db;
        final RoomSQLiteQuery query = this.query;

        // Passing false skips copying the cursor into memory, and null means no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(database, query, false, null);

        try {
            // Each lookup throws if the column is missing from the result, so a schema mismatch
            // fails before any row is read.
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int indexOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
            final int indexTradeObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
            final int indexReceiverTradeObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "receiver_trade_object_id");
            final int indexUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int indexResponsiblePerson = CursorUtil.getColumnIndexOrThrow(cursor, "responsible_person");
            final int indexDocumentType = CursorUtil.getColumnIndexOrThrow(cursor, "document_type");
            final int indexDocumentNumber = CursorUtil.getColumnIndexOrThrow(cursor, "document_number");
            final int indexDocumentDate = CursorUtil.getColumnIndexOrThrow(cursor, "document_date");
            final int indexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int indexNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            final int indexContractorId = CursorUtil.getColumnIndexOrThrow(cursor, "contractor_id");
            final int indexAutomatically = CursorUtil.getColumnIndexOrThrow(cursor, "automatically");
            final int indexRelatedDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "related_documents");
            final int indexAttributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
            final int indexItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int indexHistories = CursorUtil.getColumnIndexOrThrow(cursor, "histories");
            final int indexIsSent = CursorUtil.getColumnIndexOrThrow(cursor, "is_sent");
            final int indexFromServer = CursorUtil.getColumnIndexOrThrow(cursor, "from_server");
            // The list is sized to the row count up front. An empty result yields an empty list,
            // never null.
            final List<DocumentEntity> result = new ArrayList<DocumentEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The id is read as a primitive long with no null check. The nullable columns
                // below instead map SQL NULL to Java null.
                final long id = cursor.getLong(indexId);
                final String organizationId = cursor.isNull(indexOrganizationId) ? null : cursor.getString(indexOrganizationId);
                final String evneVexId = cursor.isNull(indexTradeObjectId) ? null : cursor.getString(indexTradeObjectId);
                final String receiverEvneVexId = cursor.isNull(indexReceiverTradeObjectId) ? null : cursor.getString(indexReceiverTradeObjectId);
                final Long userId = cursor.isNull(indexUserId) ? null : cursor.getLong(indexUserId);
                final String responsiblePerson = cursor.isNull(indexResponsiblePerson) ? null : cursor.getString(indexResponsiblePerson);
                // Document type and status are read without an isNull guard and converted by
                // DocumentDaoImpl's helpers, which receive the DAO as their first argument.
                final DocumentType _tmpDocumentType = DocumentDaoImpl.typeFromString(dao, cursor.getString(indexDocumentType));
                final String documentNumber = cursor.isNull(indexDocumentNumber) ? null : cursor.getString(indexDocumentNumber);
                final Long documentDate = cursor.isNull(indexDocumentDate) ? null : cursor.getLong(indexDocumentDate);
                final DocumentStatus _tmpStatus = DocumentDaoImpl.statusFromString(dao, cursor.getString(indexStatus));
                final String note = cursor.isNull(indexNote) ? null : cursor.getString(indexNote);
                final Long contractorId = cursor.isNull(indexContractorId) ? null : cursor.getLong(indexContractorId);
                // Stored as an integer and kept tri-state: NULL stays null, 0 gives false, and any
                // other value, say 1 or 2, gives true.
                final Integer _tmp = cursor.isNull(indexAutomatically) ? null : cursor.getInt(indexAutomatically);
                final Boolean automatically = _tmp == null ? null : _tmp != 0;
                final String _tmp_1 = cursor.isNull(indexRelatedDocuments) ? null : cursor.getString(indexRelatedDocuments);
                // The converter receives null as-is when the column is NULL.
                final List relatedDocuments = dao.relatedDocumentsConverter.stringToRelatedDocuments(_tmp_1);
                final String attributes = cursor.isNull(indexAttributes) ? null : cursor.getString(indexAttributes);
                final List _tmpAttributes = DatabaseConverters.parseAttributes(attributes);
                final String items = cursor.isNull(indexItems) ? null : cursor.getString(indexItems);
                final List _tmpItems = DatabaseConverters.itemsFromJson(items);
                final String histories = cursor.isNull(indexHistories) ? null : cursor.getString(indexHistories);
                final List _tmpHistories = DatabaseConverters.parseHistories(histories);
                // These two flags have no null check and become primitive booleans, where nonzero
                // means true.
                final boolean isSent = cursor.getInt(indexIsSent) != 0;
                final boolean fromServer = cursor.getInt(indexFromServer) != 0;
                // Arguments follow the DocumentEntity constructor's positional order, so a new
                // column must be inserted at the matching position.
                final DocumentEntity _item = new DocumentEntity(id, organizationId, evneVexId, receiverEvneVexId, userId, responsiblePerson, _tmpDocumentType, documentNumber, documentDate, _tmpStatus, note, contractorId, automatically, relatedDocuments, _tmpAttributes, _tmpItems, _tmpHistories, isSent, fromServer);
                result.add(_item);
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query run even if a column lookup or conversion
            // throws.
            cursor.close();
            query.release();
        }
    }
}

/*
 * Runs a prepared Room query on the dao's database and turns each result row into a
 * DocumentEntity, returning them in cursor order. All nineteen columns are located by name once,
 * before the row loop, so the query may return them in any order but must include every one of
 * them. Plain columns are read with NULL kept as null. The two enum columns go through the dao's
 * string parsers, and the four list columns go through converters. The cursor and the pooled query
 * are both released when the call ends, so each instance is good for a single call.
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

public final class DocumentQueryCallable implements Callable<List<? extends DocumentEntity>> {
    /**
     * The dao supplies the database, the related-documents converter and the enum parsers used for
     * every row.
     */
    public final DocumentDaoImpl dao;
    public final RoomSQLiteQuery query;

    public DocumentQueryCallable(DocumentDaoImpl documentDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = documentDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<DocumentEntity> call() throws Exception {
        DocumentDaoImpl documentDao = this.dao;
        RoomDatabase roomDatabase = documentDao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // Passing false skips copying the cursor into memory, and null means no cancellation
        // signal. The returned cursor must be closed, which the finally block does.
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // getColumnIndexOrThrow fails with IllegalArgumentException when a column is absent,
            // so a query missing any of these columns throws before any row is built.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "organization_id");
            int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "trade_object_id");
            int receiverTradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "receiver_trade_object_id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_id");
            int responsiblePersonIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "responsible_person");
            int documentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "document_type");
            int documentNumberIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "document_number");
            int documentDateIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "document_date");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "status");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "note");
            int contractorIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contractor_id");
            int automaticallyIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "automatically");
            int relatedDocumentsIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "related_documents");
            int attributesIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attributes");
            int itemsIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "items");
            int historiesIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "histories");
            int isSentIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_sent");
            int fromServerIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "from_server");
            // The list is sized from the row count; an empty result returns an empty list, never
            // null.
            ArrayList<DocumentEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                long id = cursorQuery.getLong(idIndex);
                String organizationId = cursorQuery.isNull(organizationIdIndex) ? null : cursorQuery.getString(organizationIdIndex);
                String evneVexId = cursorQuery.isNull(tradeObjectIdIndex) ? null : cursorQuery.getString(tradeObjectIdIndex);
                String receiverEvneVexId = cursorQuery.isNull(receiverTradeObjectIdIndex) ? null : cursorQuery.getString(receiverTradeObjectIdIndex);
                Long userId = cursorQuery.isNull(userIdIndex) ? null : Long.valueOf(cursorQuery.getLong(userIdIndex));
                String responsiblePerson = cursorQuery.isNull(responsiblePersonIndex) ? null : cursorQuery.getString(responsiblePersonIndex);
                // document_type is read without a NULL check and handed straight to the dao's
                // parser, so handling a NULL value rests with typeFromString.
                DocumentType documentType = DocumentDaoImpl.typeFromString(documentDao, cursorQuery.getString(documentTypeIndex));
                String documentNumber = cursorQuery.isNull(documentNumberIndex) ? null : cursorQuery.getString(documentNumberIndex);
                Long documentDate = cursorQuery.isNull(documentDateIndex) ? null : Long.valueOf(cursorQuery.getLong(documentDateIndex));
                // status is treated the same way as document_type: no NULL check, and the raw text
                // goes to statusFromString.
                DocumentStatus status = DocumentDaoImpl.statusFromString(documentDao, cursorQuery.getString(statusIndex));
                String note = cursorQuery.isNull(noteIndex) ? null : cursorQuery.getString(noteIndex);
                Long contractorId = cursorQuery.isNull(contractorIdIndex) ? null : Long.valueOf(cursorQuery.getLong(contractorIdIndex));
                Integer automaticallyValue = cursorQuery.isNull(automaticallyIndex) ? null : Integer.valueOf(cursorQuery.getInt(automaticallyIndex));
                // automatically stays three-valued: NULL gives null, 0 gives false, and any other
                // integer, such as 1 or 2, gives true.
                Boolean automatically = automaticallyValue == null ? null : Boolean.valueOf(automaticallyValue.intValue() != 0);
                String relatedDocumentsValue = cursorQuery.isNull(relatedDocumentsIndex) ? null : cursorQuery.getString(relatedDocumentsIndex);
                // Related documents use the dao's own converter instance, while attributes, items
                // and histories use the static DatabaseConverters parsers. Each receives null when its
                // column is NULL.
                List relatedDocuments = documentDao.relatedDocumentsConverter.stringToRelatedDocuments(relatedDocumentsValue);
                String attributesValue = cursorQuery.isNull(attributesIndex) ? null : cursorQuery.getString(attributesIndex);
                List attributes = DatabaseConverters.toDocumentAttributes(attributesValue);
                List items = DatabaseConverters.toDocumentItems(cursorQuery.isNull(itemsIndex) ? null : cursorQuery.getString(itemsIndex));
                List histories = DatabaseConverters.toDocumentHistories(cursorQuery.isNull(historiesIndex) ? null : cursorQuery.getString(historiesIndex));
                // is_sent and from_server are read as plain ints and count as true when nonzero;
                // unlike automatically, they have no null case.
                boolean isSent = cursorQuery.getInt(isSentIndex) != 0;
                int fromServer = cursorQuery.getInt(fromServerIndex);
                // The arguments follow the column order above, and the trade object columns fill
                // the evneVexId slots. from_server is converted to a boolean only here.
                arrayList.add(new DocumentEntity(id, organizationId, evneVexId, receiverEvneVexId, userId, responsiblePerson, documentType, documentNumber, documentDate, status, note, contractorId, automatically, relatedDocuments, attributes, items, histories, isSent, fromServer != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed first, and then the query is released back to Room's pool; the
            // query must not be bound or run again after that.
            cursorQuery.close();
            roomSQLiteQuery.release();
        }
    }
}

/*
 * Runs a prepared Room query and turns every row of its result into a DisplacementDocumentEntity,
 * returning them as a list in cursor order. Column positions are looked up once by name, and then
 * each row is read field by field. Nullable columns are checked before reading, and stored strings
 * become a BigDecimal amount, a status and a related-documents list through the dao's converters.
 * The cursor is closed and the query released in all cases, so each instance runs its query only
 * once.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DisplacementDocumentQueryCall2 implements Callable {
    public final DisplacementDocumentDaoImpl dao;

    /**
     * Prepared query with its arguments already bound; ownership passes to this callable, which
     * releases it when done.
     */
    public final RoomSQLiteQuery query;

    public DisplacementDocumentQueryCall2(DisplacementDocumentDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        String organizationId;
        String evneVexIdFrom;
        String evneVexIdTo;
        String documentNumber;
        Long responsibleUserId;
        String responsiblePerson;
        String amountString;
        String description;
        Long acceptedUserId;
        String acceptedPerson;
        String relatedDocumentsString;
        boolean isSent;
        // Queries without copying the cursor and with no cancellation signal, so rows are read
        // straight from the database cursor.
        Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks the named column, so
            // the SELECT must return all sixteen names exactly as written, including the
            // camel-case acceptedPerson.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_from");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_to");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_user_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_user_id");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedPerson");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(_cursor, "related_documents");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_server");
            // Sized to the row count so the list does not grow while filling; an empty result
            // yields an empty list, not null.
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // id and document_date are read as plain longs with no null check, unlike the
                // nullable columns below.
                long id = _cursor.getLong(columnIndexOrThrow);
                if (_cursor.isNull(columnIndexOrThrow2)) {
                    organizationId = null;
                } else {
                    organizationId = _cursor.getString(columnIndexOrThrow2);
                }
                if (_cursor.isNull(columnIndexOrThrow3)) {
                    evneVexIdFrom = null;
                } else {
                    evneVexIdFrom = _cursor.getString(columnIndexOrThrow3);
                }
                if (_cursor.isNull(columnIndexOrThrow4)) {
                    evneVexIdTo = null;
                } else {
                    evneVexIdTo = _cursor.getString(columnIndexOrThrow4);
                }
                if (_cursor.isNull(columnIndexOrThrow5)) {
                    documentNumber = null;
                } else {
                    documentNumber = _cursor.getString(columnIndexOrThrow5);
                }
                long documentDate = _cursor.getLong(columnIndexOrThrow6);
                // status is read without a null check and passed straight to the dao's
                // stringToStatus, which decides how the stored text maps to a
                // DisplacementDocumentStatus.
                DisplacementDocumentStatus status = DisplacementDocumentDaoImpl.stringToStatus(this.dao, _cursor.getString(columnIndexOrThrow7));
                if (_cursor.isNull(columnIndexOrThrow8)) {
                    responsibleUserId = null;
                } else {
                    responsibleUserId = Long.valueOf(_cursor.getLong(columnIndexOrThrow8));
                }
                if (_cursor.isNull(columnIndexOrThrow9)) {
                    responsiblePerson = null;
                } else {
                    responsiblePerson = _cursor.getString(columnIndexOrThrow9);
                }
                if (_cursor.isNull(columnIndexOrThrow10)) {
                    amountString = null;
                } else {
                    amountString = _cursor.getString(columnIndexOrThrow10);
                }
                // amount is kept as text in the table; the converter builds the BigDecimal from
                // that text, and a NULL column reaches it as a null string.
                BigDecimal amount = DatabaseConverters.stringToBigDecimal(amountString);
                if (_cursor.isNull(columnIndexOrThrow11)) {
                    description = null;
                } else {
                    description = _cursor.getString(columnIndexOrThrow11);
                }
                if (_cursor.isNull(columnIndexOrThrow12)) {
                    acceptedUserId = null;
                } else {
                    acceptedUserId = Long.valueOf(_cursor.getLong(columnIndexOrThrow12));
                }
                if (_cursor.isNull(columnIndexOrThrow13)) {
                    acceptedPerson = null;
                } else {
                    acceptedPerson = _cursor.getString(columnIndexOrThrow13);
                }
                if (_cursor.isNull(columnIndexOrThrow14)) {
                    relatedDocumentsString = null;
                } else {
                    relatedDocumentsString = _cursor.getString(columnIndexOrThrow14);
                }
                // related_documents is likewise stored as one string, which the dao's list
                // converter turns into the entity's list.
                List relatedDocuments = this.dao.__listConverter.stringToList(relatedDocumentsString);
                // Booleans are stored as integers: any nonzero value, for example 1 or 2, means
                // true, and 0 means false.
                if (_cursor.getInt(columnIndexOrThrow15) != 0) {
                    isSent = true;
                } else {
                    isSent = false;
                }
                int fromServer = _cursor.getInt(columnIndexOrThrow16);
                // from_server follows the same nonzero-is-true rule, converted inline when the
                // entity is built.
                arrayList.add(new DisplacementDocumentEntity(id, organizationId, evneVexIdFrom, evneVexIdTo, documentNumber, documentDate, status, responsibleUserId, responsiblePerson, amount, description, acceptedUserId, acceptedPerson, relatedDocuments, isSent, fromServer != 0));
            }
            return arrayList;
        } finally {
            // Closing the cursor before releasing the query happens even when a row fails to
            // convert, so no cursor is left open on an exception.
            _cursor.close();
            this.query.release();
        }
    }
}

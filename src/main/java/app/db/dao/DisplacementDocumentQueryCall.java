/*
 * Runs a prepared Room query and turns each result row into a DisplacementDocumentEntity,
 * returning them all as a list. The caller builds and binds the RoomSQLiteQuery and passes it to
 * the constructor with DisplacementDocumentDaoImpl. call() borrows the dao's database, status
 * mapping and converters to read the cursor. It releases the query back to Room's pool when it
 * finishes, so the query must not be used again after one call.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DisplacementDocumentQueryCall implements Callable {
    public final DisplacementDocumentDaoImpl dao;
    public final RoomSQLiteQuery _statement;

    public DisplacementDocumentQueryCall(DisplacementDocumentDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this._statement = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase __db = this.dao.__db;
        RoomSQLiteQuery _statement = this._statement;
        // Passing false means the cursor is not copied into memory first, and null attaches no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column position is looked up by name once, before the loop, so the projection
            // may come in any order. A missing column makes getColumnIndexOrThrow throw before any
            // row is read.
            int indexId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int indexOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            int indexTradeObjectIdFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_from");
            int indexTradeObjectIdTo = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_to");
            int indexDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
            int indexDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
            int indexStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int indexResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_user_id");
            int indexResponsiblePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
            int indexAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int indexDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int indexAcceptedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_user_id");
            int indexAcceptedPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedPerson");
            int indexRelatedDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "related_documents");
            int indexIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
            int indexFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "from_server");
            // The list is sized to the row count up front, and a query with no rows returns an
            // empty list rather than null.
            List result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Text and nullable integer columns are checked with isNull first, so SQL NULL
                // becomes Java null. id and document_date are read as primitive longs. is_sent and
                // from_server map 0 to false and any other integer to true, so 1 gives true. The
                // status text goes straight to the dao's stringToStatus. amount goes to the
                // decimal converter and related_documents to the list converter, and each of these
                // two receives null when its column is NULL.
                DisplacementDocumentEntity entity = new DisplacementDocumentEntity(_cursor.getLong(indexId),
                        !_cursor.isNull(indexOrganizationId) ? _cursor.getString(indexOrganizationId) : null,
                        !_cursor.isNull(indexTradeObjectIdFrom) ? _cursor.getString(indexTradeObjectIdFrom) : null,
                        !_cursor.isNull(indexTradeObjectIdTo) ? _cursor.getString(indexTradeObjectIdTo) : null,
                        !_cursor.isNull(indexDocumentNumber) ? _cursor.getString(indexDocumentNumber) : null,
                        _cursor.getLong(indexDocumentDate),
                        DisplacementDocumentDaoImpl.stringToStatus(this.dao, _cursor.getString(indexStatus)),
                        _cursor.isNull(indexResponsibleUserId) ? null : Long.valueOf(_cursor.getLong(indexResponsibleUserId)),
                        !_cursor.isNull(indexResponsiblePerson) ? _cursor.getString(indexResponsiblePerson) : null,
                        this.dao.__decimalConverter.stringToBigDecimal(!_cursor.isNull(indexAmount) ? _cursor.getString(indexAmount) : null),
                        !_cursor.isNull(indexDescription) ? _cursor.getString(indexDescription) : null,
                        _cursor.isNull(indexAcceptedUserId) ? null : Long.valueOf(_cursor.getLong(indexAcceptedUserId)),
                        _cursor.isNull(indexAcceptedPerson) ? null : _cursor.getString(indexAcceptedPerson),
                        this.dao.__listConverter.stringToList(_cursor.isNull(indexRelatedDocuments) ? null : _cursor.getString(indexRelatedDocuments)),
                        _cursor.getInt(indexIsSent) != 0,
                        _cursor.getInt(indexFromServer) != 0);
                result.add(entity);
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query both run even when a row fails to
            // convert, so the pooled query is given back in every case.
            _cursor.close();
            _statement.release();
        }
    }
}

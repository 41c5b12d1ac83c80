/*
 * Reads every row returned by a displacement-document query, maps each one to a
 * DisplacementDocumentEntity and returns the whole list. Column positions are resolved by name
 * once, then each row is read with null checks on the optional columns. Status, amount and related
 * documents pass through the DAO's converters before the entity is built. The task owns the query
 * it is given: it closes the cursor and releases the query when done, so each instance is meant to
 * run once.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class DisplacementDocumentListQuery implements Callable<List<DisplacementDocumentEntity>> {
    public final DisplacementDocumentDaoImpl dao;
    public final RoomSQLiteQuery query;

    public DisplacementDocumentListQuery(DisplacementDocumentDaoImpl displacementDocumentDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = displacementDocumentDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<DisplacementDocumentEntity> call() {
        DisplacementDocumentDaoImpl displacementDocumentDaoImpl = this.dao;
        RoomDatabase roomDatabase = displacementDocumentDaoImpl.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Looking columns up by name keeps the mapping independent of their order in the
            // SELECT. A missing column throws before any row is read. The names must match the
            // schema exactly, including acceptedPerson.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "trade_object_id_from");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "trade_object_id_to");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "document_number");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "document_date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "responsible_user_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "responsible_person");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "amount");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "accepted_user_id");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "acceptedPerson");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "related_documents");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "is_sent");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "from_server");
            // Presized to the row count; a query with no matches returns an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id and document_date are read with getLong and no null check, so the entity
                // treats them as required.
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                long j2 = query.getLong(columnIndexOrThrow6);
                // status is read without a null check and converted by the DAO's stringToStatus
                // helper.
                DisplacementDocumentStatus stringToStatus = DisplacementDocumentDaoImpl.stringToStatus(displacementDocumentDaoImpl, query.getString(columnIndexOrThrow7));
                Long valueOf = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                String string5 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String string6 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                displacementDocumentDaoImpl.__decimalConverter.getClass();
                // amount is stored as text and becomes a BigDecimal through
                // DatabaseConverters.stringToDecimal; a NULL column passes null to the converter.
                BigDecimal stringToDecimal = DatabaseConverters.stringToDecimal(string6);
                String string7 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                Long valueOf2 = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                String string8 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                String string9 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                // related_documents is a single text column that the DAO's list converter turns
                // into a List; a NULL column passes null to it.
                List stringToList = displacementDocumentDaoImpl.__listConverter.stringToList(string9);
                boolean z = false;
                // Flags are stored as integers and any nonzero value counts as true, e.g. 1 or 2
                // gives true and 0 gives false; from_server in the constructor call follows the
                // same rule.
                if (query.getInt(columnIndexOrThrow15) != 0) {
                    z = true;
                }
                // Constructor arguments follow the column order resolved above, so adding a column
                // means changing both the index lookup and this call.
                arrayList.add(new DisplacementDocumentEntity(j, string, string2, string3, string4, j2, stringToStatus, valueOf, string5, stringToDecimal, string7, valueOf2, string8, stringToList, z, query.getInt(columnIndexOrThrow16) != 0));
            }
            return arrayList;
        } finally {
            // Runs even when mapping throws: the cursor is closed and the query is returned to
            // Room's pool, after which it must not be used again.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}

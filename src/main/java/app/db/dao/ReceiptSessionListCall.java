/*
 * Runs a prepared query on the receipt-session DAO's database and maps each row to a
 * ReceiptSessionEntity, returning the rows as a list. Column positions are found by name first,
 * then each row is read with null checks on the nullable columns. The cursor and the pooled query
 * are released in finally, whether mapping succeeds or fails.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ReceiptSessionListCall implements Callable {
    public final ReceiptSessionDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ReceiptSessionListCall(ReceiptSessionDaoImpl receiptSessionDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = receiptSessionDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        // The cursor is not copied into memory, and no cancellation signal is given.
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Looking up indexes by name lets the query select its columns in any order, and a
            // missing column makes getColumnIndexOrThrow throw before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int externalIdIndex = CursorUtil.getColumnIndexOrThrow(query, "external_id");
            int userOpenIdIndex = CursorUtil.getColumnIndexOrThrow(query, "user_open_id");
            int userCloseIdIndex = CursorUtil.getColumnIndexOrThrow(query, "user_\u0441lose_id");
            int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
            int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(query, "trade_object_id");
            int deviceIdentifierIndex = CursorUtil.getColumnIndexOrThrow(query, "device_identifier");
            int internalSessionIndex = CursorUtil.getColumnIndexOrThrow(query, "internal_session");
            int externalSessionIndex = CursorUtil.getColumnIndexOrThrow(query, "external_session");
            int openIndex = CursorUtil.getColumnIndexOrThrow(query, "open");
            int closedIndex = CursorUtil.getColumnIndexOrThrow(query, "closed");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "sync_status");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id, user_open_id, internal_session and open are read as primitives with no null
                // check. The other numeric columns become boxed values or null.
                long id = query.getLong(idIndex);
                Long externalId = query.isNull(externalIdIndex) ? null : Long.valueOf(query.getLong(externalIdIndex));
                long userOpenId = query.getLong(userOpenIdIndex);
                Long userCloseId = query.isNull(userCloseIdIndex) ? null : Long.valueOf(query.getLong(userCloseIdIndex));
                String organizationId = query.isNull(organizationIdIndex) ? null : query.getString(organizationIdIndex);
                // The trade_object_id column feeds the variable evneVexId, which goes into the
                // sixth constructor slot.
                String evneVexId = query.isNull(tradeObjectIdIndex) ? null : query.getString(tradeObjectIdIndex);
                String deviceIdentifier = query.isNull(deviceIdentifierIndex) ? null : query.getString(deviceIdentifierIndex);
                long internalSession = query.getLong(internalSessionIndex);
                Long externalSession = query.isNull(externalSessionIndex) ? null : Long.valueOf(query.getLong(externalSessionIndex));
                long open = query.getLong(openIndex);
                Long closed = query.isNull(closedIndex) ? null : Long.valueOf(query.getLong(closedIndex));
                // sync_status stays null when the column is NULL rather than defaulting to 0.
                Integer syncStatus = query.isNull(syncStatusIndex) ? null : Integer.valueOf(query.getInt(syncStatusIndex));
                arrayList.add(new ReceiptSessionEntity(id, externalId, userOpenId, userCloseId, organizationId, evneVexId, deviceIdentifier, internalSession, externalSession, open, closed, syncStatus));
            }
            return arrayList;
        } finally {
            // Closing and releasing in finally still happens if a column lookup throws.
            query.close();
            this.statement.release();
        }
    }
}

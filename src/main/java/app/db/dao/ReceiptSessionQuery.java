/*
 * Loads at most one receipt session. It runs the prepared query, turns only the first row into a
 * ReceiptSessionEntity and returns null when the result is empty. Any further rows are ignored.
 * Column positions are found by name before anything is read, and the finally block closes the
 * cursor and releases the query.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity;

import java.util.concurrent.Callable;

public final class ReceiptSessionQuery implements Callable {
    public final ReceiptSessionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ReceiptSessionQuery(ReceiptSessionDaoImpl receiptSessionDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = receiptSessionDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // Starting from null makes an empty result return null without a separate branch.
        ReceiptSessionEntity receiptSessionEntity = null;
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // All twelve columns must be present even when no row comes back, because each lookup
            // throws as soon as its name is missing.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "external_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "user_open_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "user_\u0441lose_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "trade_object_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "device_identifier");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "internal_session");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "external_session");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "open");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "closed");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sync_status");
            // moveToFirst is false on an empty cursor, so no entity is built.
            if (query.moveToFirst()) {
                long id = query.getLong(columnIndexOrThrow);
                // Nullable numeric columns are boxed only when present, so a missing external id
                // stays null rather than reading as 0.
                Long externalId = query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2));
                // user_open_id, internal_session and open are read as primitive longs with no NULL
                // check.
                long userOpenId = query.getLong(columnIndexOrThrow3);
                Long userCloseId = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                String organizationId = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String evneVexId = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String deviceIdentifier = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                // The last five arguments are internal_session, external_session, open, closed and
                // sync_status, in that order. sync_status is boxed as an Integer and the others as
                // Long.
                receiptSessionEntity = new ReceiptSessionEntity(id, externalId, userOpenId, userCloseId, organizationId, evneVexId, deviceIdentifier, query.getLong(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.getLong(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11)), query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12)));
            }
            return receiptSessionEntity;
        } finally {
            query.close();
            this.query.release();
        }
    }
}

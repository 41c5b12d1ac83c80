/*
 * Reads at most one terminal shift row from a prepared Room query into a TerminalShiftEntity, or
 * returns null when no row comes back. The provider column holds JSON that Gson parses. The cursor
 * and query are freed when call ends, so an instance serves one call.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider;
import com.melrinia.cashdesk.android.db.entity.TerminalShiftEntity;

import java.util.concurrent.Callable;

public final class TerminalShiftQueryCall implements Callable<TerminalShiftEntity> {
    public final TerminalShiftDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TerminalShiftQueryCall(TerminalShiftDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final TerminalShiftEntity call() {
        TerminalShiftEntity terminalShiftEntity = null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Columns are found by name, so a renamed or missing column throws rather than reading
            // the wrong field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "card_terminal_provider");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "shift_number");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "open_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "close_time");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "active");
            // Only the first row is read, and an empty result leaves the entity null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnIndexOrThrow);
                String organizationId = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String providerJson = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                // A null provider column reaches Gson as null and gives a null provider, a null
                // close_time stays null, and any nonzero active value means true.
                terminalShiftEntity = new TerminalShiftEntity(id, organizationId, ExtensionsKt.getGson().fromJson(providerJson, CardTerminalProvider.class), cursor.getLong(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6)), cursor.getInt(columnIndexOrThrow7) != 0);
            }
            return terminalShiftEntity;
        } finally {
            cursor.close();
            // Releasing returns the query to Room's pool, so it must not be used again.
            this.query.release();
        }
    }
}

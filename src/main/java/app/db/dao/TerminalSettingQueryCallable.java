/*
 * Runs a prepared Room query and turns the first row of its result into a TerminalSettingEntity,
 * returning null when the result is empty. Column positions are resolved by name once before the
 * row is read, then each value gets its own null handling: text columns may become null, integer
 * flags become booleans and workplaceId becomes a boxed Long or null. The settings and info text
 * pass through static DatabaseConverters methods and slipType through a static helper on the DAO.
 * The cursor is closed and the query released back to Room's pool whether the read succeeds or
 * throws.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.core.enums.PrintSlipType;
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity;


import java.util.Map;
import java.util.concurrent.Callable;

public final class TerminalSettingQueryCallable implements Callable<TerminalSettingEntity> {
    public final TerminalSettingDaoImpl dao;

    public final RoomSQLiteQuery query;

    public TerminalSettingQueryCallable(TerminalSettingDaoImpl terminalSettingDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = terminalSettingDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final TerminalSettingEntity call() throws Exception {
        TerminalSettingEntity terminalSettingEntity;
        int i;
        boolean z;
        Long lValueOf;
        TerminalSettingDaoImpl terminalSettingDaoImpl = this.dao;
        RoomDatabase roomDatabase = terminalSettingDaoImpl.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Each lookup throws if its column is absent, so the query must return all ten columns
            // under these exact names.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "artifact_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_default");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "organization_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "settings");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "info");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "slipType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "no_webserver_terminal_mode");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "workplaceId");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_webserver_main_terminal");
            // Only the first row is mapped; any further rows are ignored.
            if (cursorQuery.moveToFirst()) {
                long j = cursorQuery.getLong(columnIndexOrThrow);
                String string = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                // Flags are stored as integers and any non-zero value means true, so 0 gives false
                // and 1 or 2 give true.
                boolean z2 = cursorQuery.getInt(columnIndexOrThrow3) != 0;
                String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                String string3 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                // getClass on the converter field only checks that it is not null; the conversion
                // itself runs in a static method.
                terminalSettingDaoImpl.settingsConverter.getClass();
                Map map = DatabaseConverters.stringToMap(string3);
                String string4 = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
                terminalSettingDaoImpl.settingsConverter.getClass();
                DeviceVendorInfo deviceVendorInfoU = DatabaseConverters.stringToDeviceVendorInfo(string4);
                PrintSlipType printSlipTypeStringToPrintSlipType = TerminalSettingDaoImpl.stringToPrintSlipType(terminalSettingDaoImpl, cursorQuery.getString(columnIndexOrThrow7));
                boolean z3 = cursorQuery.getInt(columnIndexOrThrow8) != 0;
                // Both branches also copy the default flag and the last column index into z and i,
                // which the constructor call below reads.
                if (cursorQuery.isNull(columnIndexOrThrow9)) {
                    z = z2;
                    i = columnIndexOrThrow10;
                    lValueOf = null;
                } else {
                    z = z2;
                    lValueOf = Long.valueOf(cursorQuery.getLong(columnIndexOrThrow9));
                    i = columnIndexOrThrow10;
                }
                terminalSettingEntity = new TerminalSettingEntity(j, string, z, string2, map, deviceVendorInfoU, printSlipTypeStringToPrintSlipType, z3, lValueOf, cursorQuery.getInt(i) != 0);
            } else {
                terminalSettingEntity = null;
            }
            return terminalSettingEntity;
        } finally {
            cursorQuery.close();
            // Release returns the RoomSQLiteQuery to Room's pool, so it must not be used after
            // this call.
            roomSQLiteQuery.release();
        }
    }
}

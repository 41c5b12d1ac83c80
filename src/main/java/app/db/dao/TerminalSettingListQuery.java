/*
 * Runs a prepared Room query on the terminal setting DAO's database and builds one
 * TerminalSettingEntity per row. Column positions are looked up by name before iterating. Settings
 * and info text go through static DatabaseConverters methods, and the slip type goes through the
 * DAO's helper. The cursor and the query are released in finally on both success and failure.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.core.enums.PrintSlipType;
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;


public final class TerminalSettingListQuery implements Callable<List<? extends TerminalSettingEntity>> {

    public final RoomSQLiteQuery query;
    public final TerminalSettingDaoImpl dao;

    public TerminalSettingListQuery(TerminalSettingDaoImpl terminalSettingDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = terminalSettingDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<? extends TerminalSettingEntity> call() throws Exception {
        // Declared outside the loop and cleared after each row, so it only ever holds the current
        // row's value.
        Long workplaceId = null;
        Cursor query = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw before any row is read; finally
            // still frees the cursor and query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int artifactIdIndex = CursorUtil.getColumnIndexOrThrow(query, "artifact_id");
            int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(query, "is_default");
            int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
            int settingsIndex = CursorUtil.getColumnIndexOrThrow(query, "settings");
            int infoIndex = CursorUtil.getColumnIndexOrThrow(query, "info");
            int slipTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "slipType");
            int noWebserverTerminalModeIndex = CursorUtil.getColumnIndexOrThrow(query, "no_webserver_terminal_mode");
            int workplaceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "workplaceId");
            int isWebserverMainTerminalIndex = CursorUtil.getColumnIndexOrThrow(query, "is_webserver_main_terminal");
            // An empty result skips the loop and returns an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long id = query.getLong(idIndex);
                String artifactId = query.isNull(artifactIdIndex) ? null : query.getString(artifactIdIndex);
                // Stored as an integer; any nonzero value is true.
                boolean isDefault = query.getInt(isDefaultIndex) != 0;
                String organizationId = query.isNull(organizationIdIndex) ? null : query.getString(organizationIdIndex);
                String settingsJson = query.isNull(settingsIndex) ? null : query.getString(settingsIndex);
                // getClass() null-checks the DAO's converter before the static stringToMap call.
                this.dao.settingsConverter.getClass();
                Map<String, String> settings = DatabaseConverters.stringToMap(settingsJson);
                String infoJson = query.isNull(infoIndex) ? null : query.getString(infoIndex);
                this.dao.settingsConverter.getClass();
                DeviceVendorInfo deviceVendorInfo = DatabaseConverters.stringToDeviceVendorInfo(infoJson);
                // slipType is read without an isNull check and converted by the DAO's helper into
                // a PrintSlipType.
                PrintSlipType printSlipType = TerminalSettingDaoImpl.stringToPrintSlipType(this.dao, query.getString(slipTypeIndex));
                boolean noWebserverTerminalMode = query.getInt(noWebserverTerminalModeIndex) != 0;
                // A SQL NULL leaves workplaceId null; otherwise the long is boxed.
                if (!query.isNull(workplaceIdIndex)) {
                    workplaceId = Long.valueOf(query.getLong(workplaceIdIndex));
                }
                // The last argument turns is_webserver_main_terminal into a boolean by the nonzero
                // rule.
                arrayList.add(new TerminalSettingEntity(id, artifactId, isDefault, organizationId, settings, deviceVendorInfo, printSlipType, noWebserverTerminalMode, workplaceId, query.getInt(isWebserverMainTerminalIndex) != 0));
                // Resetting here keeps one row's workplaceId from carrying into the next: rows
                // holding 5 and then NULL give 5 and then null, not 5 twice.
                workplaceId = null;
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, on every path out of the try
            // block.
            query.close();
            this.query.release();
        }
    }
}

/*
 * Runs a prepared Room query and turns each result row into a KkmSettingEntity. Column indexes are
 * looked up by name once, then each row is read with nullable columns checked first. The settings,
 * info, config and restricted_config text columns are converted through DatabaseConverters. The
 * cursor is closed and the query released in the finally block, whether or not reading succeeds.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class KkmSettingsQueryCallable implements Callable<List<KkmSettingEntity>> {

    public final RoomSQLiteQuery query;

    public final KkmSettingDaoImpl dao;

    public KkmSettingsQueryCallable(KkmSettingDaoImpl kkmSettingDaoImpl,
            RoomSQLiteQuery query) {
        this.dao = kkmSettingDaoImpl;
        this.query = query;
    }

    @Override
    public final List call()
            throws Exception {
        boolean isWebserverMainKkm;
        Long lastCheck;
        String description;
        String restrictedConfigJson;
        String configJson;
        String info;
        KkmSettingDaoImpl kkmSettingDaoImpl = this.dao;
        RoomDatabase roomDatabase = kkmSettingDaoImpl.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // The false argument tells DBUtil not to copy the cursor, and no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks any of these columns, before any
            // row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "artifact_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "info");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "last_check");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "config");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "restricted_config");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "is_webserver_main_kkm");
            // The list is sized to the row count up front; an empty result gives an empty list,
            // not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndexOrThrow);
                String artifactId = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                // Any non-zero integer in is_default counts as true.
                boolean isDefault = cursor.getInt(columnIndexOrThrow3) != 0;
                String organizationId = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String settingsJson = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                // The settings text goes to parseSettings even when it is null; that method
                // decides what null maps to.
                Map settings = DatabaseConverters.parseSettings(settingsJson);
                if (cursor.isNull(columnIndexOrThrow6)) {
                    info = null;
                } else {
                    info = cursor.getString(columnIndexOrThrow6);
                }
                DeviceVendorInfo deviceVendorInfo = DatabaseConverters.toDeviceVendorInfo(info);
                // Both branches reset isWebserverMainKkm to false for this row, so a true value
                // from the previous row never carries over. Only lastCheck depends on the null
                // check.
                if (cursor.isNull(columnIndexOrThrow7)) {
                    isWebserverMainKkm = false;
                    lastCheck = null;
                } else {
                    isWebserverMainKkm = false;
                    lastCheck = cursor.getLong(columnIndexOrThrow7);
                }
                if (cursor.isNull(columnIndexOrThrow8)) {
                    configJson = null;
                } else {
                    configJson = cursor.getString(columnIndexOrThrow8);
                }
                Map config = DatabaseConverters.parseConfig(configJson);
                if (cursor.isNull(columnIndexOrThrow9)) {
                    restrictedConfigJson = null;
                } else {
                    restrictedConfigJson = cursor.getString(columnIndexOrThrow9);
                }
                Map restrictedConfig = DatabaseConverters.parseConfig(restrictedConfigJson);
                if (cursor.isNull(columnIndexOrThrow10)) {
                    description = null;
                } else {
                    description = cursor.getString(columnIndexOrThrow10);
                }
                // Any non-zero stored value sets the flag for this row; otherwise it stays false
                // from the reset above.
                if (cursor.getInt(columnIndexOrThrow11) != 0) {
                    isWebserverMainKkm = true;
                }
                // The arguments follow the same order as the column lookups above, with settings,
                // info, config and restricted_config already converted.
                arrayList.add(new KkmSettingEntity(id, artifactId, isDefault, organizationId, settings, deviceVendorInfo, lastCheck, config, restrictedConfig, description, isWebserverMainKkm));
            }
            return arrayList;
        } finally {
            cursor.close();
            // release hands the query back to Room's pool, so this callable must not run it again
            // afterwards.
            roomSQLiteQuery.release();
        }
    }
}

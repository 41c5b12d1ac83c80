/*
 * Reads at most one printer setting row from a prepared query and builds a PrinterSettingEntity
 * from it, or returns null when the query yields no row. Columns are found by name, so their order
 * in the SELECT does not matter. The stored settings and device info text are decoded through the
 * DAO's two converters. The cursor is closed and the query released in every case.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity;

import java.util.Map;
import java.util.concurrent.Callable;


public final class PrinterSettingQueryCallable implements Callable {
    public final PrinterSettingDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public PrinterSettingQueryCallable(PrinterSettingDaoImpl printerSettingDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = printerSettingDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final PrinterSettingEntity call() {
        PrinterSettingEntity printerSettingEntity;
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // A column missing from the result throws here, before any row is read, instead of
            // reading a wrong index.
            int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
            int artifactIdColumn = CursorUtil.getColumnIndexOrThrow(query, "artifact_id");
            int isDefaultColumn = CursorUtil.getColumnIndexOrThrow(query, "is_default");
            int organizationIdColumn = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
            int settingsColumn = CursorUtil.getColumnIndexOrThrow(query, "settings");
            int infoColumn = CursorUtil.getColumnIndexOrThrow(query, "info");
            // Only the first row is used; any further rows are ignored.
            if (query.moveToFirst()) {
                long id = query.getLong(idColumn);
                String artifactId = query.isNull(artifactIdColumn) ? null : query.getString(artifactIdColumn);
                // Stored as an integer; any nonzero value means this is the default.
                boolean isDefault = query.getInt(isDefaultColumn) != 0;
                String organizationId = query.isNull(organizationIdColumn) ? null : query.getString(organizationIdColumn);
                String settingsString = query.isNull(settingsColumn) ? null : query.getString(settingsColumn);
                DatabaseConverters settingsConverter = this.dao.settingsConverter;
                settingsConverter.getClass();
                // The settings text becomes a map through the converter; a NULL column passes null
                // to it.
                Map settings = DatabaseConverters.stringToMap(settingsString);
                String info = query.isNull(infoColumn) ? null : query.getString(infoColumn);
                DatabaseConverters vendorInfoConverter = this.dao.vendorInfoConverter;
                vendorInfoConverter.getClass();
                printerSettingEntity = new PrinterSettingEntity(id, artifactId, isDefault, organizationId, settings, DatabaseConverters.stringToDeviceVendorInfo(info));
            } else {
                printerSettingEntity = null;
            }
            return printerSettingEntity;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}

/*
 * Holds reusable SQL that deletes the printer_settings row with the bound id. An id with no row
 * deletes nothing.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PrinterSettingDeleteStatement extends SharedSQLiteStatement {
    public PrinterSettingDeleteStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM printer_settings WHERE id = ?";
    }
}

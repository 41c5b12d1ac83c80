/*
 * Holds reusable SQL that sets is_default to 0 only for the printer_settings row with the bound
 * id. An id with no row changes nothing.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PrinterSettingClearDefaultStatement extends SharedSQLiteStatement {
    public PrinterSettingClearDefaultStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE printer_settings SET is_default = 0\n         WHERE id = ?";
    }
}

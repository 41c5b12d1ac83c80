/*
 * Holds reusable SQL that sets is_default to 1 for the row whose id matches the first argument and
 * to 0 for every other row of the organization given second.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PrinterSettingSetDefaultStatement extends SharedSQLiteStatement {
    public PrinterSettingSetDefaultStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE printer_settings SET is_default = (id == ?) \n         WHERE organization_id = ?";
    }
}

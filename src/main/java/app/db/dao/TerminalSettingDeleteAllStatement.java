/*
 * Shared DELETE statement with no arguments that removes every row of the composite_goods table.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TerminalSettingDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM composite_goods";
    }

    public TerminalSettingDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}

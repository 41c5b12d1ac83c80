/*
 * Shared delete statement for the scanners_settings_steps table that removes the row whose id is
 * bound to its single placeholder.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ScannerSettingStepDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM scanners_settings_steps WHERE id = ?";
    }

    public ScannerSettingStepDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

/*
 * Shared delete statement that removes one scanner setting by id, bound by the caller at position
 * 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ScannerSettingDeleteByIdStatement extends SharedSQLiteStatement {
    public ScannerSettingDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "DELETE FROM scanner_setting WHERE id = ?";
        return query;
    }
}

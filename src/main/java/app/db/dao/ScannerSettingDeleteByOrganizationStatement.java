/*
 * Shared delete statement that removes every scanner setting of one organization; the caller binds
 * organization_id at position 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ScannerSettingDeleteByOrganizationStatement extends SharedSQLiteStatement {
    public ScannerSettingDeleteByOrganizationStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Room reuses this compiled statement while it is acquired, so repeated deletes avoid
        // recompiling.
        final String query = "DELETE FROM scanner_setting WHERE organization_id = ?";
        return query;
    }
}
